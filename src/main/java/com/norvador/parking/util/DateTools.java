/*
 * Converts between millisecond timestamps and formatted text in the device time zone, and does
 * calendar arithmetic such as adding months or truncating to midnight. advanceStringFormat ties
 * the pieces together: it sends numbers through timeLong2Str and tries each parse pattern through
 * getTimeString2long, where a result of 0 means failure.
 */
package com.norvador.parking.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。时间戳均为毫秒，按本机时区。
 */
public class DateTools {

    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /** ms <= 0 表示没有时间，返回 ""。 */
    public static String timeLong2Str(long ms, String pattern) {
        if (ms <= 0) {
            return "";
        }
        // Creating a new SimpleDateFormat per call means no formatter state is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /** 无法解析时返回 0。 */
    public static long getTimeString2long(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * durationMs is an int, so a duration above Integer.MAX_VALUE ms, about 24.8 days, cannot be
     * passed.
     */
    public static long calculateOutTimeLong(long enterTime, int durationMs) {
        return enterTime + durationMs;
    }

    public static long calculateOutTimeWithMonthLong(long enterTime, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(enterTime);
        // Calendar clamps the day when the target month is shorter, so the 31st of January plus
        // one month lands on the last day of February.
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** 当天 0 点的时间戳。 */
    public static long getZeroTimsStampOfTheDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String getCurrentDate(String pattern) {
        return data2String(new Date(), pattern);
    }

    /** 当前时间，取整到分钟。 */
    public static long getCurrentTimeInt() {
        long now = System.currentTimeMillis();
        // Subtracting the remainder floors the time to the whole minute: 125,000 ms becomes
        // 120,000 ms.
        return now - now % 60000L;
    }

    public static String data2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 把毫秒数（数字或数字文本）或日期文本统一格式化为 pattern；无法识别的文本原样返回。
     */
    public static String advanceStringFormat(Object time, String pattern) {
        if (time == null) {
            return "";
        }
        if (time instanceof Number) {
            return timeLong2Str(((Number) time).longValue(), pattern);
        }
        String s = time.toString().trim();
        if (s.matches("\\d{10,}")) {
            long v = Long.parseLong(s);
            // Exactly 10 digits are read as seconds and multiplied by 1000; 11 or more digits are
            // taken as milliseconds.
            return timeLong2Str(s.length() == 10 ? v * 1000 : v, pattern);
        }
        // Longer patterns come first because parse accepts a matching prefix, so "yyyy-MM-dd"
        // alone would accept text with a trailing time and drop the time.
        for (String p : PARSE_PATTERNS) {
            long v = getTimeString2long(s, p);
            if (v != 0) {
                return timeLong2Str(v, pattern);
            }
        }
        return s;
    }
}
