// Stand-in for the persiandatepicker library's calendar (ir.hamsaa.persiandatepicker.util.PersianCalendar): a
// GregorianCalendar that also reads and sets its date in the Persian (Jalali) calendar. Conversion runs over day
// numbers with the 33-year arithmetic leap rule (year y is leap when (25y + 11) mod 33 < 8), for dates after
// the Persian epoch (622 AD).
package ir.hamsaa.persiandatepicker.util;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class PersianCalendar extends GregorianCalendar {
    /** Julian day number of 1 Farvardin of year 1. */
    private static final long PERSIAN_EPOCH = 1948320L;
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first). */
    private static final String[] WEEKDAY_NAMES = {"یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنجشنبه",
            "جمعه", "شنبه"};

    private String delimiter = "/";

    public PersianCalendar() {
        super(TimeZone.getDefault(), Locale.getDefault());
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    /** 0-based: 0 is Farvardin. */
    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    public String getDelimiter() {
        return delimiter;
    }

    /** Two digits at least: 5 gives "05". */
    public String formatToMilitary(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /** Weekday, day, month name and year, e.g. "چهارشنبه  1  فروردین  1403". */
    public String getPersianLongDate() {
        int[] date = toPersian();
        return WEEKDAY_NAMES[get(DAY_OF_WEEK) - 1] + "  " + date[2] + "  " + MONTH_NAMES[date[1]] + "  " + date[0];
    }

    /** Moves to the given Persian date (month 0-based), keeping the time of day. */
    public void setPersianDate(int year, int month, int day) {
        long target = PERSIAN_EPOCH + daysBeforeYear(year) + daysBeforeMonth(month) + day - 1;
        add(DAY_OF_MONTH, (int) (target - julianDay()));
    }

    /** {year, month (0-based), day} of this calendar's date. */
    private int[] toPersian() {
        long days = julianDay() - PERSIAN_EPOCH;
        int year = (int) ((33 * days + 3) / 12053) + 1;
        int dayOfYear = (int) (days - daysBeforeYear(year));
        int month = dayOfYear < 186 ? dayOfYear / 31 : (dayOfYear - 6) / 30;
        return new int[]{year, month, dayOfYear - daysBeforeMonth(month) + 1};
    }

    private static long daysBeforeYear(int year) {
        return 365L * (year - 1) + (8L * year + 21) / 33;
    }

    /** The first six months have 31 days, the next five 30, and Esfand 29 (30 in a leap year). */
    private static int daysBeforeMonth(int month) {
        return month < 6 ? 31 * month : 30 * month + 6;
    }

    /** Julian day number of this calendar's Gregorian date. */
    private long julianDay() {
        long y = get(YEAR);
        long m = get(MONTH) + 1;
        long a = (14 - m) / 12;
        long yy = y + 4800 - a;
        long mm = m + 12 * a - 3;
        return get(DAY_OF_MONTH) + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
    }
}
