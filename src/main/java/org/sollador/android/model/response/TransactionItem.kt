/*
 * Holds one transaction entry mapped from JSON, formats its timestamp and signed amount for
 * display, and parcels it. The numeric fields get a presence flag before their value. The two
 * strings pass through writeString and readString directly. createFromParcel reads the fields in
 * exactly the order writeToParcel writes them.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.calendar.persian.PersianCalendar
import java.util.Calendar

data class TransactionItem(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Amount")
    val amount: Double? = null,
    @SerializedName("Type")
    val type: Int? = null,
    @SerializedName("TypeTitle")
    val typeTitle: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("CreateDateUnix")
    val createDateUnix: Long? = null
) : Parcelable {

    /**
     * createDateUnix is treated as seconds and scaled to milliseconds, and a null time becomes
     * zero. The month is incremented by one before printing. Hour and minute are not zero-padded,
     * so 09:05 prints as 9:5.
     */
    fun getDateStr(): String {
        return PersianCalendar().apply {
            timeInMillis = (createDateUnix ?: 0L) * 1000L
        }.run {
            "$year/${month + 1}/$day ${get(Calendar.HOUR_OF_DAY)}:${get(Calendar.MINUTE)}"
        }
    }

    /**
     * Only type 1 gets a plus sign, and any other type, including null, gets a minus. A null
     * amount prints as 0. For example, type 2 with amount 1500.0 gives "-1500.0", and type 1 with
     * a null amount gives "+0".
     */
    fun getAmountStr(): String {
        val sign = if (type != null && type == 1) "+" else "-"
        return sign + "${amount ?: 0}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (amount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // The strings need no flag because writeString records null itself and readString returns
        // it.
        parcel.writeString(typeTitle)
        parcel.writeString(description)
        if (createDateUnix == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(createDateUnix)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionItem> {
        override fun createFromParcel(parcel: Parcel): TransactionItem {
            // These six reads must stay aligned with the writes: int flag/int, int flag/double,
            // int flag/int, string, string, int flag/long.
            return TransactionItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TransactionItem?> {
            return arrayOfNulls(size)
        }
    }
}
