/*
 * Point holds one lottery points entry parsed from a JSON response, plus three display strings
 * that start empty and can be set later. writeToParcel and the CREATOR companion must read and
 * write the fields in the same order so an instance can travel between Android components. The
 * remaining methods turn the seconds-based creation time into a Persian calendar date string and
 * the point counts into signed text.
 */
package org.sollador.android.model.response.lottery

import android.os.Parcel
import android.os.Parcelable
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class Point(
    @SerializedName("BuyPackage")
    val buyPackage: Int? = null,
    @SerializedName("CreatedAtUnixTimeStamp")
    val createdAtUnixTimeStamp: Long? = null,
    @SerializedName("PackageName")
    val packageName: String? = null,
    @SerializedName("StaySubscriber")
    val staySubscriber: Int? = null,
    @SerializedName("ValidFromUnixTimeStamp")
    val validFromUnixTimeStamp: Long? = null,
    @SerializedName("ValidToUnixTimeStamp")
    val validToUnixTimeStamp: Long? = null,
    @Expose var staySubscriberText: String = "",
    @Expose var totalBuyPackageTitle: String = "",
    @Expose var totalTitle: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable number is written as a flag, 0 for null, or 1 followed by its value, e.g. 5
        // becomes 1, 5.
        if (buyPackage == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(buyPackage);
        }
        if (createdAtUnixTimeStamp == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(createdAtUnixTimeStamp);
        }
        // The string is written directly because writeString accepts null and readString returns
        // it.
        parcel.writeString(packageName);
        if (staySubscriber == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(staySubscriber);
        }
        if (validFromUnixTimeStamp == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(validFromUnixTimeStamp);
        }
        if (validToUnixTimeStamp == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(validToUnixTimeStamp);
        }
        // These three strings are never null, so createFromParcel reads them back with !!.
        parcel.writeString(staySubscriberText);
        parcel.writeString(totalBuyPackageTitle);
        parcel.writeString(totalTitle);
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The timestamp is in seconds, so it is scaled to milliseconds, and null falls back to 0, the
     * epoch; the month is shifted by one for display, and hour and minute are not zero-padded,
     * e.g. 9:05 shows as 9:5.
     */
    fun getDateStr(): String {
        // calendar
        val calendar = PersianCalendar()
        // calendar time
        calendar.timeInMillis = (createdAtUnixTimeStamp ?: 0L) * 1000L
        // date
        return "${calendar.getPersianYear()}/${calendar.getPersianMonth() + 1}/${calendar.getPersianDay()} ${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}"
    }

    fun description() = "$totalBuyPackageTitle $packageName"
    /**
     * Only positive values get a plus sign, e.g. 3 gives "+3", 0 gives "0", -2 gives "-2"; a null
     * buyPackage throws.
     */
    fun getBuyPackageUser() = "${if (buyPackage!! > 0) "+" else ""}$buyPackage"
    fun getStaySubscribeUser() = "${if (staySubscriber!! > 0) "+" else ""}$staySubscriber"
    /**
     * The sign follows the sum, e.g. 3 and -5 give "-2"; both counts must be non-null.
     */
    fun getUserTotalPoint() = "${if ((buyPackage!! + staySubscriber!!) > 0) "+" else ""}${buyPackage + staySubscriber}"

    companion object CREATOR : Parcelable.Creator<Point> {
        /**
         * The reads follow writeToParcel's order field by field, flag before value.
         */
        override fun createFromParcel(parcel: Parcel): Point {
            // each nullable number is preceded by a presence flag
            return Point(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }
}
