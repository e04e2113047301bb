// Stand-in for the wx WheelView UI library (no registry serves it): a list with one selected row. Called members only.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 24, 0, 24);
            StateListDrawable bg = new StateListDrawable();
            // The checked row is marked here only by a tinted background while activated, whereas
            // the library's wheel shows its selected row at the wheel's centre.
            bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0x332bb784));
            row.setBackground(bg);
        }
        row.setText(String.valueOf(getItem(position)));
        return row;
    }
}
