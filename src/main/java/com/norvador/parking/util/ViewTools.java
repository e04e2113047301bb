/*
 * Scales design-size pixel values to the current screen and pre-measures views before layout.
 * Scaling uses the smaller of the width and height ratios against AppConfig.UI_WIDTH and
 * UI_HEIGHT, so scaled content fits in both directions. setPadding and setTextSize pass each of
 * their values through the Context overload.
 */
package com.norvador.parking.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvador.parking.config.AppConfig;

public class ViewTools {

    public static int scale(int screenWidth,int screenHeight, float value) {
        // Early exit keeps zero at zero; without it, Math.round(0 + 0.5f) would give 1.
        if (value == 0) {
            return 0;
        }

        float scaled = 1;

        try {
            scaled = Math.min((float) screenWidth / AppConfig.UI_WIDTH, screenHeight / (float) AppConfig.UI_HEIGHT);
        } catch (Exception ex) {
            scaled = 1;
        }

        // Example: a width ratio of 1.5 and a height ratio of 2 give scaled 1.5, so a value of 10
        // becomes Math.round(15.5f) = 16.
        return Math.round((value * scaled) + 0.5f);
    }

    public static int scale(Context context, float value) {
        DisplayMetrics dm  = BaseTools.getDisplayMetrics(context);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return scale(screenWidth,screenHeight,value);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(scale(view.getContext(), left), scale(view.getContext(), top), scale(view.getContext(), right), scale(view.getContext(), bottom));
    }

    public static void setTextSize(TextView tv, float size) {
        // The scaled result is already in pixels, so the unit must be COMPLEX_UNIT_PX or the size
        // would be scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(tv.getContext(), size));
    }

    public static void measureView(View v){
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childHeightSpec;
        int lpHeight = p.height;
        // A parent spec of 0 is UNSPECIFIED with size 0, so a fixed layout width is measured
        // exactly and other widths are left unconstrained. A positive height is forced exactly;
        // any other height lets the view report its natural height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        v.measure(childWidthSpec, childHeightSpec);
    }
}
