// Stand-in for the wx WheelView UI library (no registry serves it): a list with one selected row. Called members only.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    public enum Skin {
        Common, Holo, None
    }

    private ArrayWheelAdapter<T> wheelAdapter;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
    }

    /** Holo and Common draw divider lines between the rows; None draws none. */
    public void setSkin(Skin skin) {
        setDivider(skin == Skin.None ? null : new ColorDrawable(0xffdddddd));
        setDividerHeight(skin == Skin.None ? 0 : 1);
    }

    public void setWheelData(List<T> data) {
        wheelAdapter.setData(data);
        if (getCheckedItemPosition() < 0 && !data.isEmpty()) {
            setItemChecked(0, true);
        }
    }

    public int getCurrentPosition() {
        return Math.max(0, getCheckedItemPosition());
    }
}
