/*
 * Models one payment record parsed by Gson and turns its raw fields into display strings.
 * Timestamps arrive as seconds, are converted to milliseconds and rendered as Persian calendar
 * dates, and the price is grouped by thousands. Every derived property returns null when its
 * source field is null. writeToParcel and CREATOR.createFromParcel share one field order, with a
 * presence flag before each nullable number and before the nested PaymentStatus, so the two must
 * change together.
 */
package org.sollador.android.model.response.paymentHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ir.hamsaa.persiandatepicker.util.PersianCalendar

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class PaymentHistory(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("PaymentPrice") val paymentPrice: Long? = null,
    @SerializedName("PaymentDate") val paymentDate: Long? = null,
    @SerializedName("PaymentStatus") val paymentStatus: PaymentStatus? = null,
    @SerializedName("CreateDate") val createDate: Long? = null,
    @SerializedName("PackageName") val packageName: String? = null,
    @SerializedName("BankGateway") val bankGateway: String? = null,
    @SerializedName("ValidFrom") val validFrom: Long? = null,
    @SerializedName("ValidTo") val validTo: Long? = null
) : Parcelable {

    /**
     * These properties have no backing field, so each read recomputes its string, and the date
     * properties build a new calendar on every access.
     */
    val title: String?
        get() = calculateTitle()
    val expireDate: String?
        get() = calculateExpireDate()
    val price: String?
        get() = calculatePrice()
    val state: String?
        get() = calculateState()
    val datePayment: String?
        get() = calculatePaymentDate()
    val dateCreation: String?
        get() = calculateCreationDate()

    // Each nullable non-string value is written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (paymentPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paymentPrice)
        }
        if (paymentDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paymentDate)
        }
        if (paymentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested status writes its own flagged id and its description inline after this
            // flag, and createFromParcel hands this same position to PaymentStatus.CREATOR.
            paymentStatus.writeToParcel(parcel, flags)
        }
        if (createDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createDate)
        }
        // Strings get no presence flag, because writeString records null itself and readString
        // returns it, so the reader reads them directly at this point.
        parcel.writeString(packageName)
        parcel.writeString(bankGateway)
        if (validFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(validFrom)
        }
        if (validTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(validTo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    private fun calculateTitle(): String? {
        // The trailing space is part of the returned title.
        return if (packageName != null) {
            "$packageName "
        } else {
            null
        }
    }

    private fun calculateCreationDate(): String? {
        return if (createDate != null) {
            val time = createDate
            val persianCalendar = PersianCalendar()
            // Timestamps are in seconds, so 1_600_000_000 becomes 1_600_000_000_000 ms before it
            // is set on the calendar.
            val temp = TimeUnit.SECONDS.toMillis(time)
            persianCalendar.timeInMillis = temp
            val year = persianCalendar.persianYear
            val month = persianCalendar.persianMonth
            // Year, month plus one and day are each passed through formatToMilitary and joined
            // with the calendar's delimiter after the Persian label.
            val day = persianCalendar.persianDay
            "تاریخ ثبت سفارش: ${persianCalendar.formatToMilitary(
                year
            )}${persianCalendar.delimiter}${persianCalendar.formatToMilitary(
                month + 1
            )}${persianCalendar.delimiter}${persianCalendar.formatToMilitary(day)}"
        } else {
            null
        }
    }

    private fun calculateExpireDate(): String? {
        // Only validFrom decides whether a range is produced, so a missing validTo does not make
        // the result null.
        return if (validFrom != null) {
            val time = validFrom
            val persianCalendarStart = PersianCalendar()
            persianCalendarStart.getPersianLongDate()
            var temp = TimeUnit.SECONDS.toMillis(time)
            persianCalendarStart.timeInMillis = temp
            val year = persianCalendarStart.persianYear
            val month = persianCalendarStart.persianMonth
            val day = persianCalendarStart.persianDay
            val startDate =
                "${persianCalendarStart.formatToMilitary(year)}${persianCalendarStart.delimiter}${persianCalendarStart.formatToMilitary(
                    month + 1
                )}${persianCalendarStart.delimiter}${persianCalendarStart.formatToMilitary(day)}"


            // A null validTo falls back to 0 seconds, so the end date is the calendar date of
            // epoch millisecond 0. The same calendar object is reused here, so startDate must be
            // built before this reset.
            temp = TimeUnit.SECONDS.toMillis(validTo ?: 0)
            persianCalendarStart.timeInMillis = temp
            val year2 = persianCalendarStart.persianYear
            val month2 = persianCalendarStart.persianMonth
            val day2 = persianCalendarStart.persianDay
            val endDate =
                "${persianCalendarStart.formatToMilitary(year2)}${persianCalendarStart.delimiter}${persianCalendarStart.formatToMilitary(
                    month2 + 1
                )}${persianCalendarStart.delimiter}${persianCalendarStart.formatToMilitary(day2)}"

            " از $startDate تا $endDate"
        } else {
            null
        }
    }

    private fun calculatePrice(): String? {
        return if (paymentPrice != null) {
            "${priceFormat(paymentPrice)} ریال  "
        } else {
            null
        }
    }

    private fun calculatePaymentDate(): String? {
        return if (paymentDate != null) {
            val time = paymentDate
            val persianCalendar = PersianCalendar()
            val temp = TimeUnit.SECONDS.toMillis(time)
            persianCalendar.timeInMillis = temp
            val year = persianCalendar.persianYear
            val month = persianCalendar.persianMonth
            val day = persianCalendar.persianDay
            "${persianCalendar.formatToMilitary(year)}${persianCalendar.delimiter}${persianCalendar.formatToMilitary(
                month + 1
            )}${persianCalendar.delimiter}${persianCalendar.formatToMilitary(day)}"
        } else {
            null
        }
    }

    private fun calculateState(): String? {
        return if (paymentStatus != null) {
            // Only status id 4 maps to the success label. Any other id, including a null id, gets
            // the failure label.
            if (paymentStatus.id == 4) {
                "وضعیت پرداخت: موفق"
            } else {
                "وضعیت پرداخت: ناموفق"
            }
        } else {
            null
        }
    }

    private fun priceFormat(number: Long?): String {
        // A null number yields "0", and if parsing or formatting throws, the plain
        // number.toString() is returned instead.
        return try {
            number?.let {
                val stringNumber = number.toString()
                // Text from the first dot onward is dropped before reparsing. A Long's string has
                // no dot, so 1234567 formats as 1,234,567 using the locale's grouping separator.
                DecimalFormat("#,###,###").format(stringNumber.replace("\\.(.*)".toRegex(), "").toLong())
            } ?: "0"
        } catch (ex: Exception) {
            number.toString()
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentHistory> {
        override fun createFromParcel(parcel: Parcel): PaymentHistory {
            // Reads must mirror writeToParcel exactly: flags for id, price, payment date, status
            // and create date, then the two strings, then flags for validFrom and validTo.
            return PaymentHistory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else PaymentStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PaymentHistory?> {
            return arrayOfNulls(size)
        }
    }
}
