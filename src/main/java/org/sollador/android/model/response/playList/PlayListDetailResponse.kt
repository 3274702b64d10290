/*
 * Holds one page of playlist detail rows together with the total page count, and carries them
 * through a Parcel. The list is written as a presence flag, then its size, then each
 * PlayListDetails inline. createFromParcel follows the same order and rebuilds each row through
 * PlayListDetails.CREATOR.
 */
package org.sollador.android.model.response.playList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayListDetailResponse(
    @SerializedName("PlayListDetailArray") val list: ArrayList<PlayListDetails>? = null,
    @SerializedName("TotalPages") val totalPage: Long? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            // Rows are written with their own writeToParcel instead of writeParcelable, so no
            // class name goes into the Parcel and the reader must know the element type. Example:
            // two rows give 1, 2, row one, row two.
            for (item in list) {
                item.writeToParcel(out, flags)
            }
        }
        if (totalPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(totalPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayListDetailResponse> {
        override fun createFromParcel(parcel: Parcel): PlayListDetailResponse {
            val list: ArrayList<PlayListDetails>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(PlayListDetails.CREATOR.createFromParcel(parcel))
                }
            }
            val totalPage: Long?
            if (parcel.readInt() == 0) {
                totalPage = null
            } else {
                totalPage = parcel.readLong()
            }
            return PlayListDetailResponse(list, totalPage)
        }

        override fun newArray(size: Int): Array<PlayListDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
