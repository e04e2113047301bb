/*
 * Tries the platform settings app's OverlaySettingsActivity first and the security app's entry
 * screen second, through RomUtils.startFirst, ending at the app details page when neither opens.
 */
package com.norvador.parking.zhichi;

import android.content.Context;
import android.content.Intent;

/** 360 系统的悬浮窗设置页。 */
public class QikuUtils {

    public static void applyPermission(Context context) {
        RomUtils.startFirst(context,
                new Intent().setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity"),
                new Intent().setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"));
    }
}
