// Stand-in for the WaveSideBar UI library (no registry serves it): a letter index bar that reports the touched letter. Called members only.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {
    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_LEFT = 1;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    /**
     * Always these 26 letters, drawn flat; the library's wave bulge around the touched letter and
     * its custom index items are not offered.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position = POSITION_RIGHT;
    private int current = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float barCenterX() {
        float half = paint.getTextSize();
        return position == POSITION_RIGHT ? getWidth() - getPaddingRight() - half : getPaddingLeft() + half;
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = barCenterX(), h = itemHeight();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == current ? Color.parseColor("#2bb784") : Color.GRAY);
            canvas.drawText(LETTERS.substring(i, i + 1), x, getPaddingTop() + h * i + (h + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && Math.abs(event.getX() - barCenterX()) > paint.getTextSize()) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
        } else {
            int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) ((event.getY() - getPaddingTop()) / itemHeight())));
            if (index != current) {
                current = index;
                if (listener != null) {
                    listener.onSelectIndexItem(LETTERS.substring(index, index + 1));
                }
            }
        }
        invalidate();
        return true;
    }
}
