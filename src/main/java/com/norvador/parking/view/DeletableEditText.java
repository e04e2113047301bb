/*
 * Puts a clear icon in the right compound-drawable slot only while the field has focus and text,
 * and empties the field when a tap ends over it. updateClearIcon swaps the icon in or out; it runs
 * after every text change, on every focus change and once at construction. onTouchEvent reacts
 * only while that slot holds a drawable.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击图标清空内容。
 */
public class DeletableEditText extends EditText {

    private Drawable mClearDrawable;

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the right drawable; one set in XML is reused, otherwise a system icon is
        // sized at 1.2 × text size, e.g. 16 px text gives 19 px.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (getTextSize() * 1.2f);
            // setCompoundDrawables uses the drawable's own bounds, so without this the icon would
            // have no size.
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The first call hides any right drawable from XML until the field is focused and
        // non-empty.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The other three slots are read back and passed through, so left, top and bottom
        // drawables survive each toggle.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit strip runs left from the inner right edge by icon width plus drawable
            // padding; the vertical position is not checked.
            if (event.getX() <= right && event.getX() >= right - mClearDrawable.getBounds().width() - getCompoundDrawablePadding()) {
                setText("");
                // Consuming the UP event keeps the base class from also treating it as a tap on
                // the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
