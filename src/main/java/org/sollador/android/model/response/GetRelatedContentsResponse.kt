/*
 * Holds a page of related Content items and a page count, parsed by Gson from the JSON keys
 * RelatedContents and TotalPages, and moves them between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order. Each
 * nullable field is preceded by an int flag: 0 for null, 1 for present.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.sollador.android.model.response.content.Content

class GetRelatedContentsResponse(
    @SerializedName("RelatedContents")
    val getContentList: ArrayList<Content>? = null,
    @SerializedName("TotalPages")
    val totalPages: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (getContentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(getContentList.size)
            // writeParcelable stores each element's class name ahead of its data, which is why the
            // reader passes a class loader to readParcelable.
            getContentList.forEach { parcel.writeParcelable(it, flags) }
        }

        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalPages)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRelatedContentsResponse> {
        override fun createFromParcel(parcel: Parcel): GetRelatedContentsResponse {
            val itemIsNull = parcel.readInt()
            val getContentList =
                if (itemIsNull == 0) null else {
                    // The size written after the flag lets the reader presize the list and know
                    // how many elements to read. An empty list round-trips as flag 1 and size 0,
                    // not as null.
                    val getContentListSize = parcel.readInt()
                    ArrayList<Content>(getContentListSize).apply {
                        for (i in 0 until getContentListSize) {
                            add(parcel.readParcelable(GetRelatedContentsResponse::class.java.classLoader))
                        }
                    }
                }

            val totalPagesIsNull = parcel.readInt()
            val totalPages =
                if (totalPagesIsNull == 0) null else parcel.readLong()

            return GetRelatedContentsResponse(getContentList = getContentList, totalPages = totalPages)
        }

        override fun newArray(size: Int): Array<GetRelatedContentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
