/*
 * Describes one customer session on a device, parsed from JSON and parcelable. calculateCreateDate
 * turns the UTC createDate text into a date in the device's time zone and hands its year, month
 * and day to PersianDate for formatting. writeToParcel and CREATOR must list the ten fields in the
 * same order, with Int and Boolean values behind a 0/1 presence flag and Strings written directly.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.calendar.persian.PersianCalendar as PersianDate

import app.logging.Logger

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * @property id Int?
 * @property customerId Int?
 * @property deviceOs String?
 * @property deviceAgent String?
 * @property isActive Boolean?
 * @property androidId String?
 * @property advertiseId String?
 * @property webAgentId String?
 * @property ip String?
 * @property createDate String?
 */
data class CustomerSessionsItem(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CustomerId")
    val customerId: Int? = null,
    @SerializedName("DeviceOs")
    val deviceOs: String? = null,
    @SerializedName("DeviceAgent")
    val deviceAgent: String? = null,
    @SerializedName("IsActive")
    val isActive: Boolean? = null,
    @SerializedName("AndroidId")
    val androidId: String? = null,
    @SerializedName("AdvertiseId")
    val advertiseId: String? = null,
    @SerializedName("WebAgentId")
    val webAgentId: String? = null,
    @SerializedName("Ip")
    val ip: String? = null,
    @SerializedName("CreateDate")
    val createDate: String? = null
) : Parcelable {

    /**
     * تبدیل تاریخ میلادی به شمسی
     * @return String?
     */
    fun calculateCreateDate(): String? {
        // A null createDate returns null without parsing, and any parse or number failure inside
        // also ends in null.
        return createDate?.run {
            try {
                // Text of the form yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss to fit the
                // pattern below; parse(String) ignores trailing text such as fractional seconds.
                val newStringDate = replace("T", " ")
                val date = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(newStringDate)
                // The instant is reformatted in the default zone, so a UTC time late in the day
                // may land on the next local date; only the part before " - " is kept and split on
                // "/" into year, month and day.
                val splitCreateDate =
                    SimpleDateFormat("yyyy/MM/dd - HH:mm:ss", Locale.getDefault()).apply {
                        timeZone = TimeZone.getDefault()
                    }.format(date).split(" - ")[0].split("/")
                // Anything other than three parts yields null instead of a date.
                if (splitCreateDate.size == 3) PersianDate().apply {
                    setDate(
                        splitCreateDate[0].toInt(), // year
                        splitCreateDate[1].toInt(), // month
                        splitCreateDate[2].toInt()  // day
                    )
                }.formatDate() else null
            } catch (e: Exception) {
                Logger.d(e)
                e.printStackTrace()
                null
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (customerId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(customerId)
        }
        out.writeString(deviceOs)
        out.writeString(deviceAgent)
        // isActive takes two ints: the presence flag, then 1 for true or 0 for false, which is
        // read back as != 0.
        if (isActive == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isActive) 1 else 0)
        }
        out.writeString(androidId)
        out.writeString(advertiseId)
        out.writeString(webAgentId)
        out.writeString(ip)
        out.writeString(createDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSessionsItem?> =
            object : Parcelable.Creator<CustomerSessionsItem?> {
                // Reads must follow writeToParcel exactly; swapping any two lines would shift
                // every later field.
                override fun createFromParcel(parcel: Parcel) = CustomerSessionsItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() !=0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomerSessionsItem?>(size)
            }
    }
}
