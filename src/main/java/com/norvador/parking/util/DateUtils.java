/*
 * Computes calendar facts for a month grid: today's fields, the number of days in a month, the
 * weekday of the 1st, and day differences. Each method builds a fresh Calendar, clears it where a
 * pure date is needed, and sets year, month and day, so the only shared state is the INSTANCE
 * singleton.
 */
package com.norvador.parking.util;

import java.util.Calendar;

/**
 * 月历用的日期计算。INSTANCE 上的方法与静态方法并存（调用方两种写法都用）。
 * 注意各方法的月份基数：isToday / getDaysInMonth 用 0 起的月份，其余用 1 起的月份。
 */
public class DateUtils {

    public static final DateUtils INSTANCE = new DateUtils();

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    public int getTodayYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 起的月份。 */
    public static int getTodayMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getTodayDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** month0 为 0 起的月份。 */
    public boolean isToday(int year, int month0, int day) {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month0 && c.get(Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * 宽松日历上 (year, month 作 0 起月份, day) 落到的日期的"日"。day 为 0 时即 1 起第 month 月的天数。
     */
    public int getDaysToMonth(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Lenient setting rolls day 0 back to the last day of the previous month: (y, 2, 0)
        // targets March 0, which is the last day of February, giving 28 or 29.
        c.clear();
        c.set(year, month, day);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /** 1 起第 month 月的 1 号是星期几（0 = 星期日）。 */
    public int getMonthStartDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 maps Sunday to 0 and Saturday to 6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** month0 为 0 起的月份。 */
    public int getDaysInMonth(int month0, int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month0, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 两个日期（1 起的月份）相差的天数，后者减前者。 */
    public long getToTodayV(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar a = Calendar.getInstance();
        a.clear();
        a.set(year1, month1 - 1, day1);
        Calendar b = Calendar.getInstance();
        b.clear();
        b.set(year2, month2 - 1, day2);
        // Both calendars are cleared to midnight, and rounding absorbs daylight-saving days of 23
        // or 25 hours: 23 h is 0.958 days, which rounds to 1.
        return Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) DAY_MS);
    }
}
