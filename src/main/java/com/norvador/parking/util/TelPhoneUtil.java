/*
 * Starts a phone call for a number, falling back from a direct call to the dialer and showing
 * toasts for an empty number or when no app can handle the intent.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public class TelPhoneUtil {

    /** 直接拨号；没有 CALL_PHONE 权限时退回拨号盘。 */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "暂无联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse("tel:" + phone.trim());
        try {
            start(context, new Intent(Intent.ACTION_CALL, uri));
        } catch (SecurityException e) {
            start(context, new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    private static void start(Context context, Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }
}
