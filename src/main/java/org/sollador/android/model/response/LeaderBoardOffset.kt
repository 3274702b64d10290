/*
 * Holds a leaderboard offset row, shaped like a leaderboard entry without an avatar, read from
 * JSON by Gson and moved through Android parcels. The write and read sides share one layout: three
 * strings, then point and rank each preceded by a 0 or 1 presence flag.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LeaderBoardOffset(

    @SerializedName("description")
    val description: String? = null,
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
        // There is no avatar slot here, so this layout differs from LeaderBoardItem's and neither
        // class can read the other's parcel.
        out.writeString(description)
        out.writeString(identity)
        out.writeString(name)

        // For point = 12 the parcel gets 1, 12; for null it gets only 0.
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
        val CREATOR: Parcelable.Creator<LeaderBoardOffset> = (object : Parcelable.Creator<LeaderBoardOffset> {
            override fun createFromParcel(parcel: Parcel): LeaderBoardOffset {
                // Each if takes the flag first and reads the value only when the flag is nonzero,
                // keeping the read position aligned for rank.
                return LeaderBoardOffset(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LeaderBoardOffset?> {
                return arrayOfNulls(size)
            }

        })
    }
}
