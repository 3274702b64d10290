/*
 * Carries an optional operator code and an optional price tier read from JSON, and passes them
 * between components as a Parcelable. Each nullable Int is written as a presence flag (0 or 1),
 * followed by the value only when the flag is 1. The CREATOR reads the same sequence back, so the
 * write and read order must change together.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrafficInfo(
    @SerializedName("OperatorType")
    val operatorType: Int? = null,
    @SerializedName("TrafficPrice")
    val trafficPrice: Int? = null
) : Parcelable {

    /**
     * Codes for operatorType. The data class stores the raw Int, so a value outside 0 to 10 still
     * deserializes and is never checked against these entries.
     */
    enum class OperatorType(val value: Int) {
        ALL_NA(0),
        MCI(1),
        TCI(2),
        MTN(3),
        TALIYA(4),
        RIGHTEL(5),
        SHATEL(6),
        VODAFONE(7),
        ETISALAT(8),
        ORANGE(9),
        WE(10)
    }

    /**
     * Codes for trafficPrice, running from 1 to 3. No entry uses 0.
     */
    enum class TrafficPrice(val value: Int) {
        FREE(1),
        HALF_PRICE(2),
        FULL_PRICE(3)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (operatorType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(operatorType)
        }
        if (trafficPrice == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(trafficPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrafficInfo> {
        override fun createFromParcel(parcel: Parcel): TrafficInfo {
            // Arguments are evaluated in order, and each flag decides whether the next int is a
            // value. For example, the parcel ints 1, 3, 0 give operatorType 3 and trafficPrice
            // null.
            return TrafficInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TrafficInfo?> {
            return arrayOfNulls(size)
        }
    }
}
