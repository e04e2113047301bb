// Stand-in for the zhy flowlayout UI library (no registry serves it): tags in wrapping rows, clicks and selection reported. Called members only.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds one adapter view; selected while its tag is selected. */
public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }
}
