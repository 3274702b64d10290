/*
 * Represents one leaderboard entry decoded by Gson and passed between Android components as a
 * Parcelable. Its four strings go into the parcel first, then the two optional ints each behind a
 * presence flag, and createFromParcel reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LeaderBoardItem(

    @SerializedName("description")
    val description: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("identity")
    val identity: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("point")
    val point: Int? = null,
    @SerializedName("rank")
    val rank: Int? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // writeString encodes null on its own, so the strings need no separate presence flag.
        out.writeString(description)
        out.writeString(avatar)
        out.writeString(identity)
        out.writeString(name)

        // Flag 1 plus the value, or just 0 when null, so a point of 0 and a missing point stay
        // distinct.
        this.point?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        this.rank?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderBoardItem> = (object : Parcelable.Creator<LeaderBoardItem> {
            override fun createFromParcel(parcel: Parcel): LeaderBoardItem {
                // Reads follow constructor argument order, which must match the write order:
                // description, avatar, identity, name, point, rank.
                return LeaderBoardItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LeaderBoardItem?> {
                return arrayOfNulls(size)
            }

        })
    }
}
