/*
 * Carries one page of playlist detail items and the total page count, filled by Gson from the
 * PlayListDetailArray and TotalPages keys and passed between Android components as a Parcel. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package org.sollador.android.model.response.playList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayListDetailsResponse(
    @SerializedName("PlayListDetailArray")
    val list: ArrayList<PlayListItem>? = null,
    @SerializedName("TotalPages")
    val totalPages: Long? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            // Flag 0 gives a null list, while an empty list still writes flag 1 and size 0, so
            // null and empty survive the round trip as different values.
            null
        } else {
            val size = parcel.readInt()
            val items = ArrayList<PlayListItem>(size)
            for (index in 0 until size) {
                // Each item is read by its own creator, which must consume exactly the bytes
                // item.writeToParcel wrote, or every later value shifts.
                items.add(PlayListItem.CREATOR.createFromParcel(parcel))
            }
            items
        },
        if (parcel.readInt() != 0) parcel.readLong() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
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

    companion object CREATOR : Parcelable.Creator<PlayListDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PlayListDetailsResponse {
            return PlayListDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlayListDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
