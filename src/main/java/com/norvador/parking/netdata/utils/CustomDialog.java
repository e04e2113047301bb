/*
 * Builds a loading dialog entirely in code: a vertical LinearLayout with a ProgressBar above a
 * white message, on a rounded, mostly opaque black background. It sits in an untitled Dialog whose
 * own window is transparent and does not dim. The caller shows and dismisses it.
 */
package com.norvador.parking.netdata.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求时的加载框：深色圆角框内一个转圈和一行文字。
 */
public class CustomDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        // Sizes are in dp multiplied by density; on a density-3 screen the 20dp padding is 60px
        // and the 120dp minimum width is 360px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setMinimumWidth((int) (120 * density));
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, roughly 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);

        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The back key cancels the dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Removes the window's own background and dimming so only the rounded box shows.
            window.setDimAmount(0f);
        }
        return dialog;
    }
}
