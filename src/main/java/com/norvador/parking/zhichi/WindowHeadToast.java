/*
 * Shows a message in a window added through WindowManager at the top of the screen, or as a long
 * Toast when checkPermission fails or addView throws. The constructor joins prefix and content.
 * showCustomToast builds a styled TextView, adds it, and schedules dismiss on the main looper
 * after DURATION_MS. A tap dismisses early and broadcasts ACTION_OPEN to this app's package only.
 * view is set only after a successful addView, and dismiss clears it, so whichever of the tap and
 * the timer comes second does nothing.
 */
package com.norvador.parking.zhichi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.norvador.parking.util.DensityUtils;

/**
 * 屏幕顶部的消息悬浮提示（需悬浮窗权限；没有权限时退为普通 Toast）。
 * 几秒后自动消失；点按时发出 LockScreenMsgReceiver 广播，按 BaseApplication.Mtype 打开对应页面。
 */
public class WindowHeadToast {

    /**
     * Receivers must register for this exact action string to react to taps.
     */
    public static final String ACTION_OPEN = "com.norvador.parking.zhichi.LockScreenMsgReceiver";
    private static final long DURATION_MS = 3500;

    private final Context context;
    private final String text;
    /**
     * Bound to the main looper, so the timed dismiss always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindowManager windowManager;
    private View view;

    public WindowHeadToast(Context context, String content, String prefix) {
        // Only the application context is kept, so no Activity is referenced by a toast that
        // outlives it.
        this.context = context.getApplicationContext();
        // Null parts become empty; for example, a null prefix with content "X" gives "X".
        this.text = (prefix == null ? "" : prefix) + (content == null ? "" : content);
    }

    public void showCustomToast() {
        if (!FloatWindowManager.getInstance().checkPermission(context)) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            return;
        }
        int pad = DensityUtils.dp2px(context, 14);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(15);
        // Text is limited to two lines and cut with an ellipsis at the end.
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The colour is in ARGB form, with alpha 0xE6, which is 230 of 255 and about 90 percent
        // opaque.
        bg.setColor(0xE6333333);
        bg.setCornerRadius(DensityUtils.dp2px(context, 8));
        tv.setBackground(bg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is removed before the broadcast, so the opened page is not covered by
                // it.
                dismiss();
                context.sendBroadcast(new Intent(ACTION_OPEN).setPackage(context.getPackageName()));
            }
        });
        // TYPE_APPLICATION_OVERLAY is required from API 26 and TYPE_PHONE is used before that;
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath, while touches on the
        // view still reach its click listener.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        // With Gravity.TOP, y is the pixel offset from the top of the screen.
        lp.y = DensityUtils.dp2px(context, 24);
        // horizontalMargin is a fraction of the screen width.
        lp.horizontalMargin = 0.03f;
        lp.windowAnimations = android.R.style.Animation_Toast;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            // addView can throw, for example when the permission is withdrawn between the check
            // and this call, and the message then falls back to a Toast.
            windowManager.addView(tv, lp);
        } catch (RuntimeException e) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            return;
        }
        // view is assigned only after the window was added, so dismiss never tries to remove a
        // view that was never attached.
        view = tv;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DURATION_MS);
    }

    private void dismiss() {
        if (view != null) {
            try {
                // Removal can fail if the window is already gone; view is cleared either way, so
                // later calls are no-ops.
                windowManager.removeView(view);
            } catch (RuntimeException ignored) {
                // 已被移除
            }
            view = null;
        }
    }
}
