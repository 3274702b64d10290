/*
 * Parcels a subtitle on/off toggle, the selected subtitle position and a subtitle size; the writer
 * and CREATOR use the same fixed order of int, int, float.
 */
package org.sollador.android.model

import android.os.Parcel
import android.os.Parcelable

data class SubtitleSelectModel(
    val subtitleToggle: Boolean,
    val selectedSubtitlePosition: Int,
    val subtitleSize: Float
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubtitleSelectModel> {
        override fun createFromParcel(parcel: Parcel): SubtitleSelectModel {
            return SubtitleSelectModel(
                subtitleToggle = parcel.readInt() != 0,
                selectedSubtitlePosition = parcel.readInt(),
                subtitleSize = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<SubtitleSelectModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The toggle is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (subtitleToggle) 1 else 0)
        parcel.writeInt(selectedSubtitlePosition)
        parcel.writeFloat(subtitleSize)
    }
}
