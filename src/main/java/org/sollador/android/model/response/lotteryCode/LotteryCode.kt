/*
 * Holds a From/To pair of optional integers parsed by Gson and lets it travel through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: each field becomes a
 * presence flag plus, when present, its value, first from and then to.
 */
package org.sollador.android.model.response.lotteryCode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LotteryCode(
    @SerializedName("From") val from: Int? = null,
    @SerializedName("To") val to: Int? = null
) : Parcelable {

    // Each nullable value is written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(from)
        }
        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(to)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LotteryCode> {
        override fun createFromParcel(parcel: Parcel): LotteryCode {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, and a flag of 0 reads nothing more and yields null.
            return LotteryCode(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LotteryCode?> {
            return arrayOfNulls(size)
        }
    }
}
