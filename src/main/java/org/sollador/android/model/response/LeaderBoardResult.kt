/*
 * Bundles a page of leaderboard entries with an optional list of offset rows, as parsed by Gson
 * from a response, and makes the whole result Parcelable by nesting the element classes' own
 * parcel layouts. Each list is written as a presence flag, a size and then its elements, and
 * createFromParcel rebuilds the lists by calling the element CREATORs the same number of times.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LeaderBoardResult(

    @SerializedName("data")
    val data: List<LeaderBoardItem>? = null,
    @SerializedName("offsets")
    val offsets: List<LeaderBoardOffset?>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Entries are non-null, so they are written back to back with no per-element flag.
        this.data?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (d in it) {
                d.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        this.offsets?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (o in it) {
                // Offsets may be null one by one, so each gets its own flag: [a, null] is written
                // as 1, 2, 1, a's fields, 0.
                o?.let { offset ->
                    out.writeInt(1)
                    offset.writeToParcel(out, flags)
                } ?: out.writeInt(0)
            }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderBoardResult> = (object : Parcelable.Creator<LeaderBoardResult> {
            override fun createFromParcel(parcel: Parcel): LeaderBoardResult {
                return LeaderBoardResult(
                    if (parcel.readInt() == 0) null else {
                        val len = parcel.readInt()
                        val data = ArrayList<LeaderBoardItem>(len)
                        for (i in 0 until len) {
                            data.add(LeaderBoardItem.CREATOR.createFromParcel(parcel))
                        }
                        data
                    },
                    if (parcel.readInt() == 0) null else {
                        val len = parcel.readInt()
                        val data = ArrayList<LeaderBoardOffset?>(len)
                        for (i in 0 until len) {
                            // A per-element flag of 0 restores a null slot; otherwise the offset's
                            // fields follow straight away.
                            data.add(if (parcel.readInt() == 0) null else LeaderBoardOffset.CREATOR.createFromParcel(parcel))
                        }
                        data
                    }
                )
            }

            override fun newArray(size: Int): Array<LeaderBoardResult?> {
                return arrayOfNulls(size)
            }

        })
    }
}
