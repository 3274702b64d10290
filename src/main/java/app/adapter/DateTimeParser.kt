/*
 * Turns text of the form "yyyy-MM-dd HH:mm" with optional ":ss" into epoch milliseconds in the
 * device's default time zone using Calendar, and returns 0 for null or malformed input.
 */
package app.adapter

import java.util.Calendar

object DateTimeParser {
    /**
     * date time text format : `1999-01-01 24:60:60`
     */
    fun parseDateToMillis(strDate: String?): Long {
        return try {
            val strSeparator = strDate!!.split(" ")
            val strDateSeparator = strSeparator[0].split("-")
            val strTimeSeparator = strSeparator[1].split(":")

            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, strDateSeparator[0].toInt())
            // Calendar months are zero-based, so "03" is stored as 2.
            calendar.set(Calendar.MONTH, strDateSeparator[1].toInt() - 1)
            calendar.set(Calendar.DAY_OF_MONTH, strDateSeparator[2].toInt())
            calendar.set(Calendar.HOUR_OF_DAY, strTimeSeparator[0].toInt())
            calendar.set(Calendar.MINUTE, strTimeSeparator[1].toInt())
            // Seconds are optional: "2020-03-05 14:30" sets seconds to 0.
            calendar.set(Calendar.SECOND, if (strTimeSeparator.size > 2) strTimeSeparator[2].toInt() else 0)
            calendar.set(Calendar.MILLISECOND, 0)

            calendar.timeInMillis
        } catch (e: Exception) {
            // This covers a null input from !!, missing parts and non-numeric fields; the default
            // Calendar is lenient, so out-of-range numbers roll over instead of failing.
            0
        }

    }
}
