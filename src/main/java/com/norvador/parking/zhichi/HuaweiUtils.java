/*
 * Opens the system manager's overlay screen for devices matched by RomUtils.checkIsHuaweiRom.
 * AddViewMonitorActivity is tried first and the notification manager screen second, and
 * RomUtils.startFirst falls back to the app details page when neither resolves.
 */
package com.norvador.parking.zhichi;

import android.content.Context;
import android.content.Intent;

/** 华为手机管家的悬浮窗管理页。 */
public class HuaweiUtils {

    public static void applyPermission(Context context) {
        RomUtils.startFirst(context,
                new Intent().setClassName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"),
                new Intent().setClassName("com.huawei.systemmanager",
                        "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
    }
}
