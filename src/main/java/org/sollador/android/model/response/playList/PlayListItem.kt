/*
 * Carries one playlist between the server's JSON, state kept only on the device, and Android
 * parcels. Gson fills the fields named by SerializedName. writeToParcel writes every field in
 * declaration order, and the CREATOR companion reads them back in that same order. The private
 * writeInt helper handles each nullable Int.
 */
package org.sollador.android.model.response.playList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A customer playlist as the playlist endpoints return it. type, checked and position are only
 * kept on the device (type 1 marks the "my list" row of the playlist sheet). Each nullable value
 * is parceled as a 0/1 presence flag followed by the value; createFromParcel reads in the same
 * order.
 */
data class PlayListItem(
    @SerializedName("Id") val id: Int? = null,
    @Expose val type: Int? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Locked") var locked: Boolean = false,
    @SerializedName("CustomerId") val customerId: Int? = null,
    @SerializedName("DetailsCount") var detailsCount: Int? = null,
    @SerializedName("FollowStatus") var followStatus: Boolean = false,
    @SerializedName("LandscapeImage") val landscapeImage: String? = null,
    @Expose var checked: Boolean = false,
    @Expose var position: Int? = null
) : Parcelable {

    /**
     * Nullable Ints take a flag and then a value, non-null Booleans take one int, and Strings go
     * straight to writeString, which keeps null. A field moved here must be moved in
     * createFromParcel too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeInt(out, id)
        writeInt(out, type)
        out.writeString(title)
        out.writeString(description)
        // locked, followStatus and checked are never null, so each is a single int, 1 for true,
        // read back with != 0.
        out.writeInt(if (locked) 1 else 0)
        writeInt(out, customerId)
        writeInt(out, detailsCount)
        out.writeInt(if (followStatus) 1 else 0)
        out.writeString(landscapeImage)
        out.writeInt(if (checked) 1 else 0)
        writeInt(out, position)
    }

    /**
     * Null becomes the single int 0; a value such as 3 becomes 1 and then 3.
     */
    private fun writeInt(out: Parcel, value: Int?) {
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR gives the static field the platform looks up when it rebuilds a
     * PlayListItem.
     */
    companion object CREATOR : Parcelable.Creator<PlayListItem> {
        override fun createFromParcel(parcel: Parcel): PlayListItem {
            return PlayListItem(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString(),
                description = parcel.readString(),
                locked = parcel.readInt() != 0,
                customerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                detailsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                followStatus = parcel.readInt() != 0,
                landscapeImage = parcel.readString(),
                checked = parcel.readInt() != 0,
                position = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of empty slots for the platform to fill.
         */
        override fun newArray(size: Int): Array<PlayListItem?> {
            return arrayOfNulls(size)
        }
    }
}
