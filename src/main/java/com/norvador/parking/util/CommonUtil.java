/*
 * Opens the app's listing through a market: URI view intent, and shows a toast when no app handles
 * it.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class CommonUtil {

    /** 打开应用市场中本应用的页面以便升级。 */
    public static void gotoDownloadApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场，请手动更新", Toast.LENGTH_SHORT).show();
        }
    }
}
