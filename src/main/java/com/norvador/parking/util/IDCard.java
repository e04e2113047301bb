/*
 * Decides the format by length using regular expressions. It then chains the prefix lookup, the
 * birth-date check and, for 18 digits, checkCode with short-circuit &&, so a later check runs only
 * when the earlier ones pass.
 */
package com.norvador.parking.util;

import java.util.Calendar;

/**
 * 居民身份证号码校验（GB 11643-1999）：18 位号码校验省级区划、出生日期和第 18 位校验码；
 * 15 位旧号码校验省级区划和出生日期。
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    public boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lowercase x check character match both the regular expression and
        // CHECK_CODES.
        String id = idCard.trim().toUpperCase();
        if (id.matches("\\d{17}[\\dX]")) {
            return province(id) && birthday(id.substring(6, 14)) && id.charAt(17) == checkCode(id);
        }
        if (id.matches("\\d{15}")) {
            // The 15-digit form holds a six-digit yyMMdd date at positions 6 to 11, so "19" is put
            // in front to form yyyyMMdd.
            return province(id) && birthday("19" + id.substring(6, 12));
        }
        return false;
    }

    static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum modulo 11 indexes CHECK_CODES, so a remainder of 2 expects 'X'.
        return CHECK_CODES[sum % 11];
    }

    private static boolean province(String id) {
        // Putting commas on both sides of the two digits means only whole two-digit entries can
        // match.
        return PROVINCES.contains("," + id.substring(0, 2) + ",");
    }

    /** yyyyMMdd：真实存在、不早于 1900 年且不晚于今天。 */
    private static boolean birthday(String yyyyMMdd) {
        int y = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int m = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int d = Integer.parseInt(yyyyMMdd.substring(6, 8));
        Calendar c = Calendar.getInstance();
        c.setLenient(false);
        c.clear();
        try {
            c.set(y, m - 1, d);
            // With leniency off, set does not validate; computing the time does, and it throws
            // IllegalArgumentException for a day like February 30, so this call sits inside the
            // try.
            c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        return y >= 1900 && c.getTimeInMillis() <= System.currentTimeMillis();
    }
}
