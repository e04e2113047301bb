/*
 * PopupWindow that, when shown with showAtLocation, first adds a full-size translucent panel as
 * its own window under the parent's token and then shows the popup above it; dismiss removes the
 * popup and then the panel. Style, color and fill settings are kept in fields and applied when the
 * panel is created, so only the color can change while the popup is showing.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 显示时在弹窗下面铺一层半透明黑色背景的 PopupWindow，弹窗关闭时背景一起移除。
 */
public class BackgroundDarkPopupWindow extends PopupWindow {

    /**
     * -1 selects the system toast animation when the panel is created.
     */
    private int mDarkStyle = -1;
    /**
     * The default is black with alpha 0x99, which is about 60 percent opaque.
     */
    private int mDarkColor = 0x99000000;
    private boolean mFillScreen;
    private View mDarkView;
    private WindowManager mWindowManager;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /** 背景层的窗口动画，-1 表示默认的淡入淡出。 */
    public void setDarkStyle(int style) {
        mDarkStyle = style;
    }

    /** 背景色，-1 表示默认颜色。 */
    public void setDarkColor(int color) {
        // -1 is reserved for the default, so opaque white, which is also -1 as an int, maps to the
        // default color; a panel already on screen is recolored at once.
        mDarkColor = color == -1 ? 0x99000000 : color;
        if (mDarkView != null) {
            mDarkView.setBackgroundColor(mDarkColor);
        }
    }

    /** 背景回到默认位置：铺满所在窗口的内容区域。 */
    public void resetDarkPosition() {
        mFillScreen = false;
    }

    /** 背景扩展到整个屏幕（包括状态栏）。 */
    public void darkFillScreen() {
        // Only read in showDark, so call this before showing; a call made while showing has no
        // effect until the next show.
        mFillScreen = true;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The panel is added first, so the popup window, added afterwards, is stacked above it.
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // The popup is removed first; removeDark then takes down the panel and clears the
        // reference, so the next show creates a fresh panel.
        super.dismiss();
        removeDark();
    }

    private void showDark(View parent) {
        // Prevents a second panel from being added when show is called again while a panel exists
        // or the popup is already up.
        if (mDarkView != null || isShowing()) {
            return;
        }
        View content = getContentView();
        Context context = content != null ? content.getContext() : parent.getContext();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input goes to the popup or the activity rather than to the panel.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (mFillScreen) {
            lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
        lp.windowAnimations = mDarkStyle == -1 ? android.R.style.Animation_Toast : mDarkStyle;
        // The parent must be attached to a window; otherwise addView throws and no panel is shown.
        lp.token = parent.getWindowToken();
        mDarkView = new View(context);
        mDarkView.setBackgroundColor(mDarkColor);
        mDarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the panel closes the popup only when outside touches are enabled.
                if (isOutsideTouchable()) {
                    dismiss();
                }
            }
        });
        try {
            mWindowManager.addView(mDarkView, lp);
        } catch (RuntimeException e) {
            mDarkView = null;
        }
    }

    private void removeDark() {
        if (mDarkView != null && mWindowManager != null) {
            try {
                mWindowManager.removeViewImmediate(mDarkView);
            } catch (RuntimeException ignored) {
            }
        }
        mDarkView = null;
    }
}
