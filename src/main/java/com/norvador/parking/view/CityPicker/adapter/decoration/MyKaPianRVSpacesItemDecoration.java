/*
 * Item decoration that gives every item the same four offsets, each looked up by key in a map.
 */
package com.norvador.parking.view.CityPicker.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * 卡片列表的间距：四个方向的像素值取自 top/bottom/left/right_decoration。
 */
public class MyKaPianRVSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<String, Integer> spaces;

    public MyKaPianRVSpacesItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item alike, so neighbours add up: a top of 8 and a bottom of 8 leave 16
        // px between two cards.
        outRect.top = get("top_decoration");
        outRect.bottom = get("bottom_decoration");
        outRect.left = get("left_decoration");
        outRect.right = get("right_decoration");
    }

    private int get(String key) {
        // A null map or a missing key gives 0 for that side.
        Integer value = spaces == null ? null : spaces.get(key);
        return value == null ? 0 : value;
    }
}
