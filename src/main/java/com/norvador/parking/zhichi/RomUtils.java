/*
 * Recognizes vendor builds from system properties and Build.MANUFACTURER, and starts the first
 * intent that can be opened from a list. FloatWindowManager.openSettings uses the check methods to
 * choose a vendor helper. Each helper then calls startFirst, whose last resort is this app's
 * details page, so only a device with no such page opens nothing.
 */
package com.norvador.parking.zhichi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 识别厂商系统（Android 6.0 以下各家的悬浮窗权限页不同）。
 */
public class RomUtils {

    public static boolean checkIsMiuiRom() {
        // A non-empty version-name property marks the build; an unreadable property gives null,
        // and both null and an empty value count as no match.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean checkIsMeizuRom() {
        String display = getSystemProperty("ro.build.display.id");
        // Either the display id or the manufacturer containing its token is enough; lowercasing
        // uses Locale.ROOT so the result does not depend on the device language.
        return (display != null && display.toLowerCase(Locale.ROOT).contains("flyme"))
                || Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("meizu");
    }

    public static boolean checkIsHuaweiRom() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("huawei");
    }

    public static boolean checkIs360Rom() {
        String m = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        // A substring match on either token in the lowercased manufacturer.
        return m.contains("qiku") || m.contains("360");
    }

    /** 读系统属性（android.os.SystemProperties 为隐藏 API，用反射）；读不到返回 null。 */
    static String getSystemProperty(String key) {
        try {
            // get is static, so invoke takes null as its receiver; any failure, including the
            // class being absent, is caught below and turned into null.
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return v == null ? null : v.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** 依次尝试各 intent，都打不开时进入本应用的系统详情页。 */
    static void startFirst(Context context, Intent... intents) {
        for (Intent intent : intents) {
            // The flag is added to the caller's own intent objects as each one is tried.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // An intent that resolves to no activity is skipped without starting it;
            // SecurityException covers an activity that resolves but may not be started by this
            // app.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                try {
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException | SecurityException ignored) {
                    // 下一个
                }
            }
        }
        // Reached when intents is empty or none of them started.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(details);
        } catch (ActivityNotFoundException ignored) {
            // 没有设置页可打开
        }
    }
}
