/*
 * Holds one page of comments together with the total page count, and parcels it along with its
 * nested Comments. The list is written as a presence flag, then its size, then each element
 * through Comments.writeToParcel. The CREATOR reads the size and rebuilds that many elements
 * through Comments.CREATOR, so the result depends on Comments reading exactly what it writes.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class UserActCommentsResponse(
    @SerializedName("TotalPage")
    val totalPage: Int? = null,
    @SerializedName("Comments")
    val comments: List<Comments>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalPage == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(totalPage)
        }
        if (comments == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(comments.size)
            // The same flags value is passed to each element, and the elements are written back to
            // back with no separator.
            comments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserActCommentsResponse> {
        override fun createFromParcel(parcel: Parcel): UserActCommentsResponse =
            UserActCommentsResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The size both presizes the list and bounds the loop. A size of 3 consumes
                    // three Comments records before totalPage and the list are returned. A size of
                    // 0 yields an empty list, which differs from the null that flag 0 restores.
                    val size = parcel.readInt()
                    val list = ArrayList<Comments>(size)
                    for (i in 0 until size) {
                        list.add(Comments.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

        override fun newArray(size: Int): Array<UserActCommentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
