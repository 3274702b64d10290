package app.calendar.persian

/**
 * Names for PersianCalendar: months by its 0-based month (0 = Farvardin), week days from Saturday
 * (index 0) to Friday (index 6).
 */
object PersianNames {

    fun monthNames(): Array<String> = arrayOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    )

    fun dayNames(): Array<String> = arrayOf(
        "شنبه", "یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنجشنبه", "جمعه"
    )
}
