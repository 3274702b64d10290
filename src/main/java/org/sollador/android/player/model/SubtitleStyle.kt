/*
 * Bundles three subtitle color ints and copies them through an Android Parcel; no null handling is
 * needed, so each color is a plain int written and read in fixed order.
 */
package org.sollador.android.player.model

import android.os.Parcel
import android.os.Parcelable

class SubtitleStyle(
    var subtitleColor: Int,
    var subtitleOutlineColor: Int,
    var subtitleBackgroundColor: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.subtitleColor)
        out.writeInt(this.subtitleOutlineColor)
        out.writeInt(this.subtitleBackgroundColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubtitleStyle> = object : Parcelable.Creator<SubtitleStyle> {
            override fun createFromParcel(parcel: Parcel): SubtitleStyle {
                // Kotlin evaluates arguments left to right, so the three reads map to the text,
                // outline and background colors, matching writeToParcel's order.
                return SubtitleStyle(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SubtitleStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
