/*
 * Shows toasts through one shared Toast, so a new message replaces the current text instead of
 * queueing another toast.
 */
package com.norvador.parking.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast;

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        // Only the first call's context is used; later calls just update the text and duration of
        // the existing toast.
        if (mToast == null) {
            mToast = Toast.makeText(context, text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }

}
