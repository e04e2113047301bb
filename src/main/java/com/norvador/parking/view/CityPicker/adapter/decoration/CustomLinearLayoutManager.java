/*
 * LinearLayoutManager, vertical by default, whose scrolling can be switched off and on with a
 * flag.
 */
package com.norvador.parking.view.CityPicker.adapter.decoration;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可临时禁止滚动的 LinearLayoutManager。
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both axes combine the flag with the base answer, so enabling scrolling again restores
        // only the configured orientation.
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
