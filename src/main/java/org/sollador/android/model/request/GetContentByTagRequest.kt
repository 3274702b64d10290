/*
 * Holds a paged search request (page index, page size, search text) that Gson sends under
 * PageIndex, PageSize and RequestSearch, and makes it Parcelable. The two Ints are guarded by
 * presence flags, while the string relies on Parcel's own handling of null.
 */
package org.sollador.android.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetContentByTagRequest(@SerializedName("PageIndex")
    val pageIndex: Int? = null,@SerializedName("PageSize")
    val PageSize: Int? = null,@SerializedName("RequestSearch")
    val RequestSearch: String? = null): Parcelable {

    override fun describeContents(): Int {
        return  0
    }

    /**
     * The write order here must match the read order in createFromParcel, so a new field has to go
     * at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pageIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageIndex)
        }
        if (PageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PageSize)
        }
        parcel.writeString(RequestSearch)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<GetContentByTagRequest> {
        override fun createFromParcel(parcel: Parcel): GetContentByTagRequest {
            // Each nullable Int is preceded by a presence flag (0 = null)
            return GetContentByTagRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetContentByTagRequest?> {
            return arrayOfNulls(size)
        }
    }

}
