// Stand-in for the zhy flowlayout UI library (no registry serves it): tags in wrapping rows, clicks and selection reported. Called members only.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import am.widget.wraplayout.WrapLayout;

/** Rows that wrap: the same layout as the WrapLayout stand-in. */
public class FlowLayout extends WrapLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
