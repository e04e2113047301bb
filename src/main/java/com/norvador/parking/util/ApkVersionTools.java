/*
 * Reads the installed package's version name and compares dotted version strings segment by
 * segment, so a caller can check a local version against a remote one.
 */
package com.norvador.parking.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkVersionTools {

    /** 取不到时返回 ""。 */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is mapped to the empty string, the same as a failed package
            // lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分数字逐段比较："1.2.10" > "1.2.9"。返回负数表示 local 较旧。段内的非数字字符被忽略。
     */
    public static int compareVersion(String local, String remote) {
        String[] a = local == null ? new String[0] : local.trim().split("\\.");
        String[] b = remote == null ? new String[0] : remote.trim().split("\\.");
        // Missing segments count as 0, so "1.2" equals "1.2.0"; a null or blank version compares
        // like "0".
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String s) {
        String digits = s.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        // Only the first 18 digits are parsed so the value fits in a long; "v3a" becomes 3 and a
        // segment with no digits becomes 0.
        return Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }
}
