/*
 * Hour wheel whose value is the hour itself: rows 0–23 show zero-padded labels, and each scroll
 * change is forwarded as the new hour to one optional listener.
 */
package com.norvador.parking.view.DateTimePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.norvador.parking.view.ChangeTextStyleNumberPicker;

/**
 * 小时滚轮（0–23 时）。
 */
public class HourPicker extends ChangeTextStyleNumberPicker {

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }

    private OnHourSelectedListener mListener;

    public HourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] values = new String[24];
        for (int i = 0; i < values.length; i++) {
            // Labels are indexed by value, so row 7 shows "07时"; the array length must equal max −
            // min + 1.
            values[i] = String.format("%02d时", i);
        }
        // Blocking descendant focus stops the inner edit box from taking focus, so the wheel is
        // changed by scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setMinValue(0);
        setMaxValue(23);
        setDisplayedValues(values);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null) {
                    mListener.onHourSelected(newVal);
                }
            }
        });
    }

    /**
     * NumberPicker.setValue does not fire OnValueChangeListener, so the listener hears only user
     * scrolls.
     */
    public void setSelectedHour(int hour) {
        setValue(hour);
    }

    public void setOnHourSelectedListener(OnHourSelectedListener listener) {
        mListener = listener;
    }
}
