// Stand-in for the zhy flowlayout UI library (no registry serves it): tags in wrapping rows, clicks and selection reported. Called members only.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
