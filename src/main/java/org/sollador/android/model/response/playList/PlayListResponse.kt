/*
 * Holds one page of playlist items from the Data key and the TotalPages count, and flattens both
 * into a Parcel so the page can move between Android components. Items are handed to
 * PlayListItem's own parceling, and the read order in the Parcel constructor mirrors the write
 * order here.
 */
package org.sollador.android.model.response.playList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayListResponse(
    @SerializedName("Data")
    val contents: ArrayList<PlayListItem>? = null,
    @SerializedName("TotalPages")
    val totalPage: Long? = null,
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val items = ArrayList<PlayListItem>(size)
            for (index in 0 until size) {
                items.add(PlayListItem.CREATOR.createFromParcel(parcel))
            }
            items
        },
        if (parcel.readInt() != 0) parcel.readLong() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to read back; two items
            // give 1, 2, then both item payloads.
            parcel.writeInt(contents.size)
            for (item in contents) {
                item.writeToParcel(parcel, flags)
            }
        }
        // totalPage is written after the list, matching the constructor, which reads it second.
        if (totalPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayListResponse> {
        override fun createFromParcel(parcel: Parcel): PlayListResponse {
            return PlayListResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlayListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
