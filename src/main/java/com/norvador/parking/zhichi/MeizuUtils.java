/*
 * Builds one explicit intent for the security app's AppSecActivity, with this app's package as the
 * "packageName" extra. RomUtils.startFirst opens the app details page if that activity cannot be
 * started.
 */
package com.norvador.parking.zhichi;

import android.content.Context;
import android.content.Intent;

/** Flyme 手机管家的应用权限页。 */
public class MeizuUtils {

    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        RomUtils.startFirst(context, intent);
    }
}
