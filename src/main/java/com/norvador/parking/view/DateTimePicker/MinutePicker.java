/*
 * Minute wheel whose value is the minute itself: rows 0–59 show zero-padded labels, and each
 * scroll change reaches an optional listener as the new minute.
 */
package com.norvador.parking.view.DateTimePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.norvador.parking.view.ChangeTextStyleNumberPicker;

/**
 * 分钟滚轮（0–59 分）。
 */
public class MinutePicker extends ChangeTextStyleNumberPicker {

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }

    private OnMinuteSelectedListener mListener;

    public MinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] values = new String[60];
        for (int i = 0; i < values.length; i++) {
            // Label index equals value, e.g. row 5 shows "05分"; 60 labels match the 0–59 range set
            // below.
            values[i] = String.format("%02d分", i);
        }
        // Without this the inner edit field could take focus and let the value be typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setMinValue(0);
        setMaxValue(59);
        setDisplayedValues(values);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null) {
                    mListener.onMinuteSelected(newVal);
                }
            }
        });
    }

    /**
     * Code-driven changes do not notify mListener; only user scrolling calls onMinuteSelected.
     */
    public void setSelectedMinute(int minute) {
        setValue(minute);
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener listener) {
        mListener = listener;
    }
}
