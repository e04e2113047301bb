/*
 * Shows an array of model names as a plain list of text rows, one row per element in array order,
 * so a tapped position is also the array index. Rows are built in code rather than inflated from a
 * layout, and recycled rows only get new text.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 车型列表：每行一个车型名，顺序与传入的数组一致（点击位置直接对应数组下标）。
 */
public class BrandModelAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] modelList;

    public BrandModelAdapter(Context context, String[] modelList) {
        mContext = context;
        // A null array becomes an empty one so getCount, getItem and getView never dereference
        // null; the caller's array reference is kept, so later changes to it appear on the next
        // redraw.
        this.modelList = modelList == null ? new String[0] : modelList;
    }

    @Override
    public int getCount() {
        return modelList.length;
    }

    @Override
    public Object getItem(int position) {
        return modelList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Styling is applied only when a new TextView is created; a recycled row keeps the
        // padding, size and colour it already has.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // Converts 15 dp to pixels for the current screen, e.g. 45 px at density 3.0.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    mContext.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(15);
            tv.setTextColor(Color.parseColor("#333333"));
        }
        tv.setText(modelList[position]);
        return tv;
    }
}
