/*
 * Converts date-time strings between patterns and shifts dates by days, months, hours or minutes.
 * It measures the gap between two parsed strings in minutes, hours, days or months, and formats
 * the current clock time in fixed patterns. All methods are static and build their formatters
 * locally, so no state is shared and calls need no order. Most difference helpers parse both
 * strings with one pattern, subtract epoch milliseconds and divide with integer truncation toward
 * zero. On a parse failure they print the stack trace and return a fallback such as 0, -1, "" or
 * null. monthPlus chains formatConversion into getLastDayOfMonth.
 */
package com.norvador.parking.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能：日期处理类
 */
@SuppressLint("SimpleDateFormat")
public class TimeProcessing {
    /**
     * 日期格式化
     */
    public static String formatConversion(String fromFormat, String toFormat, String source) {
        // Parses source with fromFormat, then renders the same instant with toFormat; for example
        // "08:30" read as "HH:mm" and written as "HH" gives "08".
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat);
            Date date = simpleDateFormat.parse(source);

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(toFormat);
            return simpleDateFormat1.format(date);
        } catch (ParseException e) {
            // Only ParseException is caught here, so a malformed pattern string raises
            // IllegalArgumentException to the caller instead of returning "".
            e.printStackTrace();
        }
        return "";

    }
        /**
         * Formats date with the caller's pattern; every exception, including a bad pattern or a
         * null date, is swallowed and leaves the empty result.
         */
        public static String getDateTime(Date date ,String picture) {
            String strDate="";
            try {
                strDate = new SimpleDateFormat(picture).format(date);
            } catch (Exception e) {
            }
            return strDate;
        }

    /**
     * Renders the current system time with the given pattern; a malformed pattern is not caught
     * and propagates to the caller.
     */
    public static String getCurrentTime(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 日期计算
     */
    public static String dateCalculation(String time, String format, int type, String str, int equal) {
        // Null or empty input returns "" before any parsing is attempted.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // The same formatter is reused for output, so the result keeps the caller's input
            // pattern.
            Date date = simpleDateFormat.parse(time);    //日期转化为数值
            Calendar calendar = Calendar.getInstance();     //数据计算
            calendar.setTime(date);
            // Only type 0 performs arithmetic, and only the units "dd" and "MM" are handled; any
            // other type or unit falls through to the final "".
            if (type == 0) {
                switch (str) {
                    case "dd":
                        // equal may be negative to move backwards; Calendar.add carries into month
                        // and year, e.g. day 30 plus 3 days in a 31-day month lands on day 2 of
                        // the next month.
                        calendar.add(Calendar.DAY_OF_MONTH, equal);//加天
                        return simpleDateFormat.format(calendar.getTime());
                    case "MM":
                        // Calendar.add clamps the day to the target month's length, so day 31 plus
                        // one month into a 30-day month becomes day 30.
                        calendar.add(Calendar.MONTH, equal);//月
                        return simpleDateFormat.format(calendar.getTime());
                }
            }
        } catch (Exception e) {
        }

        // Reached on parse failure, on a non-zero type, or on an unknown unit, so callers cannot
        // tell these cases apart.
        return "";
    }

    /**
     * 两个时间值的比较
     */
    public static long timeJudgment(String format, String time1, String time2, String str) {
        // Returns time2 minus time1, the reverse order of the estimate helpers below, truncated
        // toward zero in the requested unit.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        try {
            Date date1 = sf.parse(time1);
            Date date2 = sf.parse(time2);
            long diff = date2.getTime() - date1.getTime();
            switch (str) {
                case "mm":
                    // Whole minutes; 90 seconds apart gives 1, and -90 seconds gives -1.
                    return diff / (1000 * 60);
                case "HH":
                    // Whole hours; 90 minutes gives 1.
                    return diff / (1000 * 60 * 60);
                case "dd":
                    return diff / (1000 * 60 * 60 * 24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unknown unit string or a parse failure yields 0, the same as a zero difference.
        return 0;
    }

    /*
* 根据年月获取月的最后一天
*
*/
    public static String getLastDayOfMonth(int year, int month) {
        // month is 1-based and is shifted to the 0-based Calendar field; the remaining fields
        // start from the current moment. For example, year 2024 with month 2 yields day 29 as the
        // maximum.
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month - 1);
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Output is always "yyyy-MM-dd" whatever form the inputs came from.
        String lastDayOfMonth = sdf.format(cal.getTime());

        return lastDayOfMonth;
    }

    /**
     * 功能：两个日期之间差多少小时
     * 参数：s1: <String> 时间
     * 参数：s2: <String> 时间
     *
     * @return
     */
    public static long estimates3(String s1, String s2) {
        // Both strings are read as midnight dates, so when both parse the result is s1 minus s2 in
        // hours, normally a multiple of 24.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long days = 0;

        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            // One day apart gives 24; the sign is positive when s1 is later.
            days = (d1.getTime() - d2.getTime()) / (60 * 60 * 1000);// 小时
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 功能：月份加上间隔月后，取该月的最后一天
     * 参数：time: <String> 开始时间
     * 参数：month: <int> 间隔月
     *
     * @return
     */
    public static String monthPlus(String time, int month) {
        // The input pattern has escaped literal characters between the year, month and day fields,
        // so time must match that exact layout.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
        try {
            Date date = sdf.parse(time); //日期转化为数值
            Calendar calendar = Calendar.getInstance();//数据计算
            calendar.setTime(date);
            // Shifting by months clamps the day as in dateCalculation; the day is then discarded
            // because only year and month are read back.
            calendar.add(Calendar.MONTH, month);//月
            String s = sdf.format(calendar.getTime());
            // Reformats the shifted string twice to pull out the year and the month number, then
            // returns that month's last day in "yyyy-MM-dd" form, not in the input layout.
            s = getLastDayOfMonth(
                    Integer.parseInt(TimeProcessing.formatConversion("yyyy\u5e74MM\u6708dd\u65e5", "yyyy", s)),
                    Integer.parseInt(TimeProcessing.formatConversion("yyyy\u5e74MM\u6708dd\u65e5", "MM", s)));
            return s;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 功能：两个日期之间差多少天
     * 参数：s1: <String> 时间
     * 参数：s2: <String> 时间
     *
     * @return
     */

    public static long estimate(String s1, String s2) {
        // Date-only pattern: the result is s1 minus s2 in whole days, truncated toward zero.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long days = 0;
        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 60 * 1000 * 24);// 天
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * 功能：两个日期之间差多少分钟
     * 参数：s1: <String> 时间
     * 参数：s2: <String> 时间
     *
     * @return
     */
    public static long estimateyMdHms(String s1, String s2) {
        // Full timestamps; returns s1 minus s2 in minutes, so 10:00:00 and 08:30:00 on the same
        // day give 90.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days = 0;

        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 1000);// 分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 功能：两个日期之间差多少时
     * 参数：s1: <String> 时间
     * 参数：s2: <String> 时间
     *
     * @return
     */
    public static long estimates(String s1, String s2) {
        // Returns s1 minus s2 in whole hours; 90 minutes gives 1 and -90 minutes gives -1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days = 0;

        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 60 * 1000);// 小时
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 功能：两个日期之间差多少分钟
     * 参数：s1: <String> 时间
     * 参数：s2: <String> 时间
     *
     * @return
     */

    public static long estimates2(String s1, String s2) {
        // Same computation as estimateyMdHms: minutes of s1 minus s2 from "yyyy-MM-dd HH:mm:ss"
        // strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days = 0;
        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 1000);// 分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 功能：两个日期之间差多少分钟
     * 参数：s1: <String> 时间
     * 参数：s2: <String> 时间
     *
     * @return
     */
    public static long estimate1(String s1, String s2) {
        // Minutes of s1 minus s2 where the inputs carry no seconds field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long days = 0;
        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 1000);// 分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;

    }


    /**
     * 功能：两个年月之间差多少天
     * 参数：s1: <String> 时间
     * 参数：s2: <String> 时间
     *
     * @return
     */
    public static long estimateYue(String s1, String s2) {
        // Each "yyyy-MM" string parses to the first day of its month. The result is the number of
        // days between two month starts, e.g. 28 to 31 for consecutive months.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        long days = 0;
        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 60 * 1000 * 24);// 天
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;

    }


    /**
     * 计算两个时间差，返回的是分钟
     *
     * @param s1
     * @param s2
     * @return
     */
    public static long hour(String s1, String s2) {
        // A time-only pattern puts both values on the same default day, so the result is s1 minus
        // s2 in minutes within ±1439.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        long days = 0;

        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 1000);// 分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;


    }

    /**
     * 计算两个时间差，返回的是分钟
     *
     * @param s1
     * @param s2
     * @return
     */
    public static long hours(String s1, String s2) {
        // Like hour but without seconds; "10:00" minus "08:30" gives 90.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long days = 0;
        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 1000);// 分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;


    }


    /**
     * 功能：当前日期之前之后的时间
     *
     * @param i：往前n天
     * @return
     */
    public static String getDateStr(int i) {

        // nowdate是今天日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats today and parses it back to drop the time of day, so d1 is local midnight of the
        // current date.
        String nowdate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Date d1 = null;
        try {
            d1 = simpleDateFormat.parse(nowdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //减号是往前推 加号是往后推

        long l = i * 24L * 60 * 60 * 1000;
        Date d2 = new Date(d1.getTime() - l);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String data_time = simpleDateFormat1.format(d2);
        return data_time;
    }

    /**
     * 功能：指定日期之后的时间
     *
     * @param i：往后n天
     * @param nowdate：指定的日期
     * @return
     */
    public static String getDate(int i, String nowdate) {
        // nowdate must be "yyyy-MM-dd"; i days are added to its midnight, so i of -1 gives the
        // previous day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        try {
            d1 = simpleDateFormat.parse(nowdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //减号是往前推 加号是往后推
        long l = i * 24L * 60 * 60 * 1000;
        // Adding fixed 24-hour blocks rather than using Calendar; the date-only output hides any
        // hour offset.
        Date d2 = new Date(d1.getTime() + l);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String data_time = simpleDateFormat1.format(d2);
        return data_time;
    }

    /**
     * 功能：当前日期之之后的的时间
     *
     * @param i：往后n天
     * @return
     */
    public static String getDates(int i) {

        // nowdate是今天日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//年月日
        // Same midnight round trip as getDateStr, but i days are added, so 1 gives tomorrow's
        // date.
        String nowdate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Date d1 = null;
        try {
            d1 = simpleDateFormat.parse(nowdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //减号是往前推 加号是往后推

        long l = i * 24L * 60 * 60 * 1000;
        Date d2 = new Date(d1.getTime() + l);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");//年月日
        String data_time = simpleDateFormat1.format(d2);
        return data_time;
    }

    /**
     * 年月日
     *
     * @return <String>
     */
    public static String time() {
        // Current date as "yyyy-MM-dd".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//年月日
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /*
    * 转换时间  MM-dd HH:mm 到 MM月dd日 HH:mm
    *
    * */
    public static String Transformations(String dates) {
        // The input has no year field. The output layout also has no year and puts escaped literal
        // characters after the month and day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");//月日时分
        // Stays null when parsing fails, so callers may get null rather than "".
        String s = null;
        try {
            Date date = simpleDateFormat.parse(dates);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm");//月日时分
            s = simpleDateFormat1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * 月日时分
     *
     * @return <String>
     */
    public static String MMddHHmm() {
        // Current month, day, hour and minute in the escaped-character layout used by
        // Transformations.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm");//月日时分
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String currentTime() {
        // Current time as "HH:mm".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");//时分
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }    public static String currentTime2() {
        // Current time as "HH:mm:ss".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");//时分秒
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 年月日时分秒
     *
     * @return <String> 当前时间
     */
    public static String date() {
        // Current timestamp as "yyyy-MM-dd HH:mm:ss", the layout the full-timestamp difference
        // helpers parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//年月日时分秒
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
    public static String date2() {
        // Current timestamp without seconds, matching estimate1, TimeHours and Lessminute2.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//年月日时分
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }    public static String date3() {
        // Current month, day and time as "MM-dd HH:mm", matching Lessminute3's input.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");//月日时分
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
    public static long date33() {
        // Stays 0 when the round trip fails.
        long seconds=0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//年月日时分秒
        // The format-then-parse round trip drops milliseconds; dividing by 1000 then gives the
        // current epoch time in whole seconds.
        String now = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        try {
            Date date = simpleDateFormat.parse(now);
            seconds = date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * 计算两个时间差，返回的是分钟
     *
     * @param s1
     * @param s2
     * @return
     */
    public static long estimates22(String s1, String s2) {
        // Minutes of s1 minus s2 from full timestamps, truncated toward zero.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days = 0;

        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 1000);// 分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;

    }

    /**
     * s is an epoch time in milliseconds written as a decimal string and is rendered as a local
     * "yyyy-MM-dd" date.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A non-numeric or null string throws here, because the method catches nothing.
        long lt = new Long(s);
        res = simpleDateFormat.format(new Date(lt));
        return res;
    }

    /**
     * 月份日份
     */
    public static String MMddHHmm2() {
        // Same output as MMddHHmm.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    //获取当前月的最后一天
    public static String LastDay() {
        // Starts from now and sets the day to the current month's maximum, so the result is the
        // last day of this month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpleDateFormat.format(ca.getTime());
    }

    /**
     * 月
     */
    public static String month() {
        // Current year and month as "yyyy-MM", the layout getMonth and estimateYue parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");//年月
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 年
     */
    public static String year() {
        // Current four-digit year as a string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");//年
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 传入年和月获取当月的第一天
     * @param year
     * @param month
     * @return
     */
    public static Date getFirstdayofThisMonth(int year, int month) {
        // month is 1-based; the hour, minute and second stay as they are now, so the returned Date
        // is day 1 at the current clock time.
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, year);
        ca.set(Calendar.MONTH, month - 1);
        // getMinimum for DAY_OF_MONTH is 1.
        ca.set(Calendar.DAY_OF_MONTH, ca.getMinimum(Calendar.DAY_OF_MONTH));  //设置本月的第一天是1号

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//年月日

        // Writes the inputs and the resulting date to the error log on every call.
        Log.e("time:   ", "year   " + year + "   month   " + month + "   " + simpleDateFormat.format(ca.getTime()));

        return ca.getTime();
    }


    /**
     * 功能:计算两个月之间相差的月数
     * 参数: from:开始年月(yyyy-MM),to:结束年月(yyyy-MM)
     *
     * @return
     */
    public static long getMonth(String from, String to) {
        // Returns to minus from as a month count; the 0-based Calendar month is fine because both
        // sides use it.
        int yearFrom, monthFrom, yearTo, monthTo;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            Date date1 = simpleDateFormat.parse(from);
            Date date2 = simpleDateFormat.parse(to);
            // Reuses one Calendar instance for both dates; each setTime replaces the previous
            // fields.
            Calendar calendar = java.util.Calendar.getInstance();// 快取一個日曆
            calendar.setTime(date1);
            yearFrom = calendar.get(Calendar.YEAR); // 年
            monthFrom = calendar.get(Calendar.MONTH);
            calendar.setTime(date2);
            yearTo = calendar.get(Calendar.YEAR); // 年
            monthTo = calendar.get(Calendar.MONTH);

            // From month 11 of one year to month 2 of the next: 0-based months 10 and 1 give 12 +
            // 1 - 10 = 3.
            return (yearTo - yearFrom) * 12 + monthTo - monthFrom;
        } catch (ParseException e) {
        }
        // A parse failure returns 0, the same as equal months.
        return 0;
    }

    /**
     * 功能:获取当前日期是星期几
     * 参数: dateString:日期(yyyy-MM-dd)
     *
     * @return
     */
    public static String getWeek(String time) {
        // The escaped prefix is the fallback value; each of the seven DAY_OF_WEEK values appends
        // its own escaped character below.
        String week = "\u661f\u671f";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cd = Calendar.getInstance();
        try {
            // If parsing fails, cd keeps the current date, so the method returns today's weekday
            // rather than an error.
            cd.setTime(simpleDateFormat.parse(time));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK is always one of the seven constants, so one case always matches.
        switch (cd.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                week = "\u661f\u671f" + "\u4e00";
                break;
            case Calendar.TUESDAY:
                week = "\u661f\u671f" + "\u4e8c";
                break;
            case Calendar.WEDNESDAY:
                week = "\u661f\u671f" + "\u4e09";
                break;
            case Calendar.THURSDAY:
                week = "\u661f\u671f" + "\u56db";
                break;
            case Calendar.FRIDAY:
                week = "\u661f\u671f" + "\u4e94";
                break;
            case Calendar.SATURDAY:
                week = "\u661f\u671f" + "\u516d";
                break;
            case Calendar.SUNDAY:
                week = "\u661f\u671f" + "\u5929";
                break;
        }
        return week;
    }


    /**
     * 计算两个时分的小时差
     *
     * @param date1
     * @param date2
     * @return
     */
    public static long TimeHours(String date1, String date2) {
        // Returns only the hour part of date1 minus date2 after whole days are removed, e.g. 27 h
        // 30 min gives 3.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long i = 0;

        try {
            Date parse1 = simpleDateFormat.parse(date1);
            Date parse2 = simpleDateFormat.parse(date2);
            long diff = parse1.getTime() - parse2.getTime();
            long diffDays = diff / (1000 * 60 * 60 * 24);
            // The remainder keeps the sign of diff, so a negative gap yields a negative or zero
            // hour part.
            i = (diff - diffDays * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//小时
            // Prints the raw millisecond gap to standard output.
            System.out.println(diff);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Returns only the minute part of date1 minus date2 after whole days and hours are removed,
     * e.g. 27 h 30 min gives 30.
     */
    public static long TimeMinutes(String date1, String date2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long i = 0;

        try {
            Date parse1 = simpleDateFormat.parse(date1);
            Date parse2 = simpleDateFormat.parse(date2);
            long diff = parse1.getTime() - parse2.getTime();
            long diffDays = diff / (1000 * 60 * 60 * 24);
            long diffH = (diff - diffDays * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            // Subtracts the day and hour blocks from diff, then divides by one minute.
            i = ((diff - diffDays * (1000 * 60 * 60 * 24)) - (diffH * (1000 * 60 * 60))) / (1000 * 60);
            // Logs the minute part and the hour part joined without a separator.
            Log.e("hourshours", i + "" + diffH);
            System.out.println(diff);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /* 判断当前时间是否可预约*/
    public static boolean calculation() {
        // True when the current minute of the day lies in the inclusive window 480 to 1050.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String[] split = date.split(":");
        // Turns "HH:mm" into minutes since midnight, e.g. "09:15" gives 555.
        int time1 = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        int code = 8 * 60;//上线可预约时间
        int code2 = 17 * 60 + 30;//结束可预约时间
        // Both ends are inclusive, so 08:00 and 17:30 both count as inside.
        return time1 >= code && time1 <= code2;
    }

    /**
     * 处理时间
     *
     * @return <String>
     */
    public static String handlerTime(String time) {
        // The input must have a literal T between date and time; the output keeps only the date in
        // the escaped-character layout.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");//年月日时分
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");//年月日
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat2.format(date);
    }

    /* 判断当前时间是否可预约*/
    public static boolean calculation1() {
        // Only the lower bound of 480 minutes applies, so any time from 08:00 to 23:59 returns
        // true.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String[] split = date.split(":");
        int time1 = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        int code = 8 * 60;//上线可预约时间
        return time1 >= code;
    }

    /**
     * 功能：两个时间差，精确到天
     * 参数：date1:前面比较的日期
     *
     * @return
     */
    public static int difference(String date1) throws ParseException {
        // Whole days from local midnight of date1 until now, truncated toward zero. The same day
        // gives 0, and a date two days ahead gives -1. Parse errors reach the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = simpleDateFormat.parse(date1);
        Date date = new Date(System.currentTimeMillis());
        // The long is converted through its decimal text to an int.
        return Integer.parseInt(String.valueOf((date.getTime() - parse.getTime()) / (1000 * 60 * 60 * 24)));
    }

    /**
     * 功能：两个时间差，精确到小时
     * 参数：d1:前面比较的日期
     * 参数：d2:后面比较的日期
     *
     * @return
     */
    public static int differenceS(String d1, String d2) {
        // Hours from d1 to d2, rounded up when there is any remainder and never less than 1.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            long div = diff / (60 * 60 * 1000);
            int i = new Long(div).intValue();
            // A partial hour counts as a full one: 61 minutes gives div 1, then 2.
            if (diff % (60 * 60 * 1000) != 0) {
                i++;
            }
            // Zero or negative gaps become 1; only a parse failure returns 0.
            return i <= 0 ? 1 : i;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 功能：两个时间差，精确到小时（不足一小时按一小时计）
     * 参数：d1:前面比较的时间HH:mm
     * 参数：d2:后面比较的时间HH:mm
     *
     * @return
     */
    public static int hourComparison(String d1, String d2) throws ParseException {
        // Same rounding as differenceS on "HH:mm" times without the minimum of 1; parse errors
        // propagate to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date parse1 = simpleDateFormat.parse(d1);
        long l1 = parse1.getTime();
        Date parse2 = simpleDateFormat.parse(d2);
        long l2 = parse2.getTime();
        long diff = l2 - l1;
        long div = diff / (60 * 60 * 1000);
        int i = new Long(div).intValue();
        // The increment also applies to negative gaps: -90 minutes gives div -1, then 0.
        if (diff % (60 * 60 * 1000) != 0) {
            i++;
        }
        return i;
    }

    /**
     * 功能：两个时间差，精确到小时
     * 参数：d1:前面比较的日期
     * 参数：d2:后面比较的日期
     *
     * @return
     */
    public static int hourComparison22(String d1, String d2) {
        // Round-up hours from d2 minus d1 on full timestamps; returns 0 on a parse failure and can
        // be 0 or negative.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            long div = diff / (60 * 60 * 1000);
            int i = new Long(div).intValue();
            if (diff % (60 * 60 * 1000) != 0) {
                i++;
            }
            return i;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as hourComparison22 but for "HH:mm:ss" times on a single day.
     */
    public static int hourComparison222(String d1, String d2) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            long div = diff / (60 * 60 * 1000);
            int i = new Long(div).intValue();
            if (diff % (60 * 60 * 1000) != 0) {
                i++;
            }
            return i;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds a text gap from d1 to d2 with escaped unit characters for days, hours and minutes.
     */
    public static String hourComparison2(String d1, String d2) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            // Chooses the layout: a day part appears only when the gap is at least 24 hours.
            long dayDiv = diff / (24 * 60 * 60 * 1000);
            if (dayDiv > 0) {
                long hourDiv = diff / (60 * 60 * 1000);
                long minDiv = diff / (60 * 1000);
                // For 1565 minutes: dayDiv 1, hourDiv 26 - 24 = 2, and minDiv 1565 - 1440 - 120 =
                // 5.
                hourDiv -= dayDiv * 24;
                minDiv -= dayDiv * 24 * 60;
                minDiv -= hourDiv * 60;
                return dayDiv + "\u5929" + hourDiv + "\u65f6" + minDiv + "\u5206";
            } else {
                // Gaps under a day print hours then minutes, so 90 minutes gives 1 and 30.
                long hourDiv = diff / (60 * 60 * 1000);
                long minDiv = diff / (60 * 1000);
                // dayDiv is 0 for gaps inside one day, so this line only changes the value for
                // gaps of a day or more backwards.
                minDiv -= dayDiv * 24 * 60;
                minDiv -= hourDiv * 60;
                return hourDiv + "\u65f6" + minDiv + "\u5206";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 功能：两个时间差，精确到分钟
     * 参数：d1:前面比较的日期
     * 参数：d2:后面比较的日期
     *
     * @return
     */
    public static int timeDifferenceMM(String d1, String d2) {
        // Whole minutes of d2 minus d1, truncated toward zero.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            long div = diff / (60 * 1000);
            return new Long(div).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // -1 on a parse failure is the same value as a real gap of minus one minute.
        return -1;
    }

    /**
     * 功能：两个时间差，精确到分钟
     * 参数：d1:前面比较的日期
     * 参数：d2:后面比较的日期
     *
     * @return
     */
    public static int timeDifferenceHH(String d1, String d2) {
        // Minutes of d2 minus d1 for "HH:mm:ss" times, truncated; -1 on a parse failure.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            long div = diff / (60 * 1000);
            return new Long(div).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 功能：两个时间差，精确到分钟
     * 参数：d1:前面比较的日期
     * 参数：d2:后面比较的日期
     *
     * @return
     */
    public static int timeDifferenceMM2(String d1, String d2) {
        // Minutes of d2 minus d1 for "HH:mm" times; "08:00" to "09:45" gives 105.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            long div = diff / (60 * 1000);
            return new Long(div).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 功能：两个时间差的分钟数再除以1000
     * 参数：d1:前面比较的日期
     * 参数：d2:后面比较的日期
     *
     * @return
     */
    public static long hourComparison3(String d1, String d2) {
        // Divides minutes by a further 1000, so any gap under 1000 minutes gives 0 and 2500
        // minutes gives 2.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse1 = simpleDateFormat.parse(d1);
            long l1 = parse1.getTime();
            Date parse2 = simpleDateFormat.parse(d2);
            long l2 = parse2.getTime();
            long diff = l2 - l1;
            long div = diff / (60 * 1000) / 1000;
            return div;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 功能：当前时间前之后的时间
     * 参数：time:当前的日期
     * 参数：minute:分钟数
     * 参数：type:"1"往前推，其他往后推
     *
     * @return
     */
    public static String Lessminute(String time, int minute, String type) {

        // Works on "HH:mm" only, so the result wraps around midnight: "00:10" moved back 20
        // minutes shows "23:50".
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date parse = simpleDateFormat.parse(time);

            // Only the exact string "1" moves backwards; any other value moves forwards, and a
            // null type ends in the catch and returns "".
            if (type.equals("1")) {
                //减号是往前推 加号是往后推
                return simpleDateFormat.format(new Date(parse.getTime() - minute * 60 * 1000));
            } else {
                return simpleDateFormat.format(new Date(parse.getTime() + minute * 60 * 1000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 功能：当前时间前之后的时间
     * 参数：time:当前的日期
     * 参数：minute:分钟数
     * 参数：type:"1"往前推，其他往后推
     *
     * @return
     */
    public static String Lessminute2(String time, int minute, String type) {

        try {
            // Same shift as Lessminute, but the date is part of the pattern, so crossing midnight
            // changes the shown day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date parse = simpleDateFormat.parse(time);

            if (type.equals("1")) {
                //减号是往前推 加号是往后推
                return simpleDateFormat.format(new Date(parse.getTime() - minute * 60 * 1000));
            } else {
                return simpleDateFormat.format(new Date(parse.getTime() + minute * 60 * 1000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 功能：指定时间加上若干小时后的时间
     * 参数：time:当前的日期
     * 参数：hour:增加的小时数
     *
     * @return
     */
    public static String Lessminute4(String time, int hour) {

        // Adds hour to a "yyyy-MM-dd HH:mm" time through Calendar, which carries into day, month
        // and year; a negative hour moves back.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = simpleDateFormat.parse(time);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            ca.add(Calendar.HOUR_OF_DAY, hour);//增加若干小时
            // Prints the result to standard output before returning the same string.
            System.out.println(simpleDateFormat.format(ca.getTime()));
            return simpleDateFormat.format(ca.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算两个时间差，返回的是分钟
     *
     * @param s1
     * @param s2
     * @return
     */
    public static long hours2(String s1, String s2) {
        // Minutes of s1 minus s2 from full timestamps, like estimates22.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days = 0;

        try {
            Date d1 = sdf.parse(s1);
            Date d2 = sdf.parse(s2);
            days = (d1.getTime() - d2.getTime()) / (60 * 1000);// 分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 功能：当前时间前之后的时间
     * 参数：time:当前的日期
     * 参数：minute:分钟数
     * 参数：type:"1"往前推，其他往后推
     *
     * @return
     */
    public static String Lessminute3(String time, int minute, String type) {

        // Shifts an "MM-dd HH:mm" value by minutes; the year is absent, so only month, day and
        // time come back.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            Date parse = simpleDateFormat.parse(time);

            if (type.equals("1")) {
                //减号是往前推 加号是往后推
                return simpleDateFormat.format(new Date(parse.getTime() - minute * 60 * 1000));
            } else {
                return simpleDateFormat.format(new Date(parse.getTime() + minute * 60 * 1000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 功能：判断当前时间是否在设置时间轴区间
     * 参数：f：设置时间轴
     * 参数：time：当前时间
     * 参数：f的下标值 1(现在的位置)
     */
    public static boolean calculation(String[] f, String time, int i) {
        // Checks whether time lies in the inclusive window bounded by f[i] and f[i + 1]. Each
        // bound is read as two-digit hours at characters 0–1 and minutes at characters 3–4.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date parse = simpleDateFormat.parse(time);

            // Parsing and reformatting turns a loose input such as "8:5" into "08:05" before it is
            // split.
            String format = simpleDateFormat.format(new Date(parse.getTime()));

            // A bound like "09:30" becomes 570; an entry shorter than five characters or an i past
            // the array end throws and ends in the catch.
            int code1 = Integer.parseInt(f[i].substring(0, 2)) * 60 + Integer.parseInt(f[i].substring(3, 5));//开始时间
            int code2 = Integer.parseInt(f[i + 1].substring(0, 2)) * 60 + Integer.parseInt(f[i + 1].substring(3, 5));//结束时间

            String[] split = format.split(":");
            int time1 = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
            return time1 >= code1 && time1 <= code2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse or index failure returns false, the same as outside the window.
        return false;
    }




    /**
     * Current hour of the day as an int from 0 to 23.
     */
    public static int HH(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");//时
        return Integer.parseInt(simpleDateFormat.format(new Date(System.currentTimeMillis())));
    }
    /**
     * Current four-digit year as a string; same output as year().
     */
    public  static String YYYY(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");//年
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
}
