/*
 * SnapHelper that aligns the chosen item to the start edge: findSnapView picks the first visible
 * item or the one after it, and calculateDistanceToFinalSnap returns how far that item's start
 * lies from the padded start edge. OrientationHelpers are cached per axis and rebuilt when the
 * layout manager changes.
 */
package com.norvador.parking.view.CityPicker.adapter.decoration;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 停靠到起始边（而不是居中）的 LinearSnapHelper。
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(layoutManager, true);
            // A positive value moves the list forward: an item starting at 40 px with 16 px
            // padding needs 24 px, and a partly hidden item gives a negative distance.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getHelper(layoutManager, false);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            // Non-linear managers fall back to center snapping.
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // When the last item is fully shown no snap happens, so the list can rest at its end
        // instead of pulling back.
        if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return null;
        }
        View firstView = lm.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        OrientationHelper helper = getHelper(lm, lm.canScrollHorizontally());
        // Pixels of the first item still visible past the start edge; if the item is 300 px and
        // 140 remain, 140 is less than 150, so the next item is chosen.
        int visible = helper.getDecoratedEnd(firstView) - helper.getStartAfterPadding();
        // visible > 0 also rules out a zero-size item.
        if (visible >= helper.getDecoratedMeasurement(firstView) / 2 && visible > 0) {
            return firstView;
        }
        // May be null if the next item is not laid out, in which case no snap happens.
        return lm.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager lm, boolean horizontal) {
        if (horizontal) {
            // Rebuilt when a different layout manager is passed in, because each helper is bound
            // to one manager.
            if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != lm) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(lm);
            }
            return mHorizontalHelper;
        }
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != lm) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(lm);
        }
        return mVerticalHelper;
    }
}
