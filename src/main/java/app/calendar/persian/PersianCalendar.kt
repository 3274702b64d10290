/*
 * Extends GregorianCalendar so that each change of instant, single field or time zone also
 * recomputes a Persian year, month and day, cached in year, month and day. updateFields reads the
 * Gregorian date and hands it to toPersian. toPersian counts days from a 1600-based origin, then
 * splits that count into 33-year, 4-year and single-year blocks, and finally into months. The
 * formatting methods read these cached fields together with the superclass's time fields.
 */
package app.calendar.persian

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class PersianCalendar : GregorianCalendar(TimeZone.getDefault(), Locale.getDefault()) {

    // Filled by updateFields(), which the superclass constructor already triggers through setTimeInMillis
    var year: Int = 0
        private set
    var month: Int = 0
        private set
    var day: Int = 0
        private set
    /**
     * Nothing in the class reassigns it, so dates are always joined with "/".
     */
    var separator = "/"
        private set


    /**
     * Indexes the name list with the 0-based month, which toPersian leaves in 0..11.
     */
    val monthName: String
        get() = PersianNames.monthNames()[month]


    fun updateFields() {
        // toPersian shifts the year and day of its argument in place, so a fresh PersianDate is
        // built on each call. Calendar.MONTH is already 0-based.
        val pcal: PersianDate = toPersian(
            PersianDate(
                get(Calendar.YEAR),
                get(Calendar.MONTH),
                get(Calendar.DAY_OF_MONTH)
            )
        )
        year = pcal.year
        month = pcal.month
        day = pcal.day
    }

    /**
     * Reorders Calendar's Sunday-first week so that Saturday is index 0. Tuesday, for example,
     * reads dayNames()[3].
     */
    val dayName: String
        get() = when (get(Calendar.DAY_OF_WEEK)) {
            SATURDAY -> PersianNames.dayNames()[0]
            SUNDAY -> PersianNames.dayNames()[1]
            MONDAY -> PersianNames.dayNames()[2]
            TUESDAY -> PersianNames.dayNames()[3]
            WEDNESDAY -> PersianNames.dayNames()[4]
            THURSDAY -> PersianNames.dayNames()[5]
            FRIDAY -> PersianNames.dayNames()[6]
            else -> PersianNames.dayNames()[6]
        }

    /**
     * Each single-field set recomputes the whole date at once, which is why setDate goes through
     * super.set instead.
     */
    override fun set(field: Int, value: Int) {
        super.set(field, value)
        updateFields()
    }

    override fun setTimeInMillis(millis: Long) {
        super.setTimeInMillis(millis)
        updateFields()
    }

    /**
     * A new zone can move the local date without changing the instant, so the Persian fields are
     * recomputed.
     */
    override fun setTimeZone(zone: TimeZone) {
        super.setTimeZone(zone)
        updateFields()
    }

    override fun toString(): String {
        var s: String = super.toString()
        // Drops the closing bracket of the superclass string so the Persian date lands inside it.
        s = s.substring(0, s.length - 1)
        s += ",PersianDate=" + formatDate() + "]"
        return s
    }

    /** Sets the three fields before the date is read again, so a day that the old month lacks doesn't roll over. */
    fun setDate(year: Int, month: Int, day: Int) {
        super.set(YEAR, year)
        // setDate takes a 1-based Gregorian month, so 3 becomes Calendar's 2.
        super.set(MONTH, month - 1)
        super.set(DAY_OF_MONTH, day)
        updateFields()
    }

    /** year/month/day, the month counted from 1 as people count it (month itself is 0-based). */
    fun formatDate(): String {
        // For year 1402, month 0 and day 5 this gives 1402/01/05. padTwo leaves the four-digit
        // year as it is.
        return padTwo(year) + separator + padTwo(month + 1) + separator + padTwo(day)
    }

    fun formatTime(): String {
        val hour = get(Calendar.HOUR_OF_DAY)
        val min = get(Calendar.MINUTE)
        // Hours stay unpadded and minutes are padded, so 9 and 5 give 9:05.
        return "$hour:" + if (min.toString().length < 2) "0" + min else min.toString()
    }

    fun formatLong(): String {
        return dayName + "  " + padTwo(day) + "  " + monthName + "  " + year
    }

    fun formatWithTime(): String {
        val hour = get(Calendar.HOUR_OF_DAY)
        val min = get(Calendar.MINUTE)
        val sec = get(Calendar.SECOND)
        // Minutes and seconds are appended without padding, so 9, 5 and 3 give 9:5:3.
        return formatLong() + " ساعت " + hour + ":" + min + ":" + sec
    }

    fun padTwo(num: Int): String {
        return if (num < 10) "0$num" else num.toString()
    }

    /**
     * Carries both the Gregorian input and the Persian output of toPersian, with a 0-based month
     * in each. toString prints that month as stored.
     */
    class PersianDate(var year: Int, var month: Int, var day: Int) {
        override fun toString(): String {
            return "$year/$month/$day"
        }

    }

    companion object {
        /**
         * Gregorian month lengths of a common year. toPersian adds the leap day separately.
         */
        private val daysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        /**
         * Persian month lengths: six of 31, five of 30 and one of 29. Only the first eleven are
         * read, and any remainder falls in the last month.
         */
        private val daysInMonthLeap = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

        private fun toPersian(greg: PersianDate): PersianDate {
            // Months from -11 to 11 pass this check. A negative month adds no month days in the
            // loop below.
            if (greg.month > 11 || greg.month < -11) throw IllegalArgumentException()
            var gy: Int
            var gm: Int
            var gd: Int
            greg.year = greg.year - 1600 // converting gregorian to Persian
            greg.day = greg.day - 1
            gy = greg.year
            gm = greg.month
            gd = greg.day
            // Days from 1 January 1600 to 1 January of the given year, counting leap years. For
            // 2000, gy is 400 and this gives 146000 + 100 - 4 + 1 = 146097.
            var gdayNo = 365 * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400
            for (i in 0 until gm) gdayNo += daysInMonth[i]
            // The leap day counts only for dates after February, in years divisible by 4 but not
            // by 100, or divisible by 400.
            if (gm > 1 && (gy % 4 == 0 && gy % 100 != 0 || gy % 400 == 0)) {
                gdayNo++ /* leap and after Feb */
            }
            gdayNo = gdayNo + gd
            var day = gdayNo - 79
            // 12053 is 33*365+8 days and 1461 is 4*365+1, so the day number is split into whole
            // blocks of each before single years are counted.
            var nPersianNo = day / 12053
            day %= 12053
            var y = 979 + 33 * nPersianNo + 4 * (day / 1461) // Recalculate the year
            day %= 1461
            // The first year of a 4-year block has 366 days. Day 400 adds one year and leaves day
            // 34.
            if (day >= 366) {
                y += (day - 1) / 365
                day = (day - 1) % 365
            }
            // Recalculate the month during the remaining yearDay
            var i: Int
            i = 0
            // Walks the month lengths. Day 40 skips month 0 and stops at month 1 with 9 left,
            // giving m 1 and d 10.
            while (i < 11 && day >= daysInMonthLeap[i]) {
                day -= daysInMonthLeap[i]
                i++
            }
            val m: Int
            val d: Int
            m = i
            d = day + 1
            return PersianDate(y, m, d)
        }
    }
}
