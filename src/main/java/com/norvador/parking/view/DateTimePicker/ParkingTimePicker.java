/*
 * Duration wheel whose row index maps to a multiple of half an hour. The constructor builds the
 * readable labels from the index, and the change listener converts the index to milliseconds
 * before calling back.
 */
package com.norvador.parking.view.DateTimePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.norvador.parking.view.ChangeTextStyleNumberPicker;

/**
 * 停车时长滚轮：47 档，第 i 档为 (i+1)*30 分钟，即 30 分钟到 23.5 小时；回调给出毫秒数。
 */
public class ParkingTimePicker extends ChangeTextStyleNumberPicker {

    public interface OnParkingTimeSelectedListener {
        void onParkingTimeSelected(int parkingTimeMs);
    }

    private static final int COUNT = 47;
    /**
     * 1,800,000 ms, one half-hour step.
     */
    private static final int STEP_MS = 30 * 60 * 1000;

    private OnParkingTimeSelectedListener mListener;

    public ParkingTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] values = new String[COUNT];
        for (int i = 0; i < COUNT; i++) {
            // Row i covers i+1 half hours: i=0 → "30分钟", i=1 → "1小时", i=2 → "1小时30分钟", i=46 →
            // "23小时30分钟".
            int hours = (i + 1) / 2;
            boolean half = (i + 1) % 2 == 1;
            if (hours == 0) {
                values[i] = "30分钟";
            } else {
                values[i] = hours + "小时" + (half ? "30分钟" : "");
            }
        }
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setMinValue(0);
        setMaxValue(COUNT - 1);
        setDisplayedValues(values);
        // Wrapping is off, so scrolling stops at 30 minutes and at 23.5 hours rather than cycling
        // round.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null) {
                    // Row 3 gives 4 × 1,800,000 = 7,200,000 ms; the largest, 84,600,000, still
                    // fits an int.
                    mListener.onParkingTimeSelected((newVal + 1) * STEP_MS);
                }
            }
        });
    }

    /**
     * Takes a row index 0–46, not milliseconds, and like any setValue it does not notify the
     * listener.
     */
    public void setSelectedParkingTime(int index) {
        setValue(index);
    }

    public void setmOnParkingTimeSelectedListener(OnParkingTimeSelectedListener listener) {
        mListener = listener;
    }
}
