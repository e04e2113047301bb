/*
 * Draws a row of short dashes, one per item, along the bottom of a RecyclerView that uses a
 * LinearLayoutManager, then marks the current position in green. getItemOffsets reserves a strip
 * below every item; onDrawOver centres grey dashes in it and splits the green highlight between
 * the first visible item's dash and the next one, in proportion to how far that item has scrolled
 * off the left edge.
 */
package com.norvador.parking.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表下方的页码指示线：每一项一段短线，当前项高亮，滑动时高亮段随之过渡。
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Density comes from system resources, not the view's context, and is read once when the class
     * loads.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int mIndicatorHeight = (int) (DP * 16);
    private final float mStrokeWidth = DP * 2;
    private final float mItemLength = DP * 16;
    private final float mItemPadding = DP * 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // No adapter, fewer than two items or another layout manager draws nothing, since the
        // position is read through LinearLayoutManager.
        if (adapter == null || adapter.getItemCount() < 2
                || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = adapter.getItemCount();
        // Dashes plus gaps: at density 2 with 3 items, 3 × 32 + 2 × 8 = 112 px, centred by halving
        // the width left over.
        float total = mItemLength * count + mItemPadding * (count - 1);
        float startX = (parent.getWidth() - total) / 2f;
        // The line sits halfway down the reserved strip at the bottom of the parent.
        float y = parent.getHeight() - mIndicatorHeight / 2f;

        mPaint.setColor(0x66888888);
        for (int i = 0; i < count; i++) {
            float x = startX + i * (mItemLength + mItemPadding);
            c.drawLine(x, y, x + mItemLength, y, mPaint);
        }

        LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        int active = lm.findFirstVisibleItemPosition();
        if (active == RecyclerView.NO_POSITION) {
            return;
        }
        View activeChild = lm.findViewByPosition(active);
        float progress = 0;
        if (activeChild != null && activeChild.getWidth() > 0) {
            // Fraction of the first visible child already past the left edge, clamped to 0–1; a
            // 400 px child at left −100 gives 0.25.
            progress = Math.min(1f, Math.max(0f, -activeChild.getLeft() / (float) activeChild.getWidth()));
        }
        mPaint.setColor(0xff2bb784);
        float x = startX + active * (mItemLength + mItemPadding);
        // With no scroll, or on the last item, which has no next dash, the whole current dash is
        // lit.
        if (progress == 0 || active == count - 1) {
            c.drawLine(x, y, x + mItemLength, y, mPaint);
        } else {
            // The highlight slides over: the current dash loses its first partial length and the
            // next gains it; at 0.25 with 32 px dashes, 8 px move.
            float partial = mItemLength * progress;
            c.drawLine(x + partial, y, x + mItemLength, y, mPaint);
            float next = x + mItemLength + mItemPadding;
            c.drawLine(next, y, next + partial, y, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the strip below it so the dashes never overlap item content.
        outRect.bottom = mIndicatorHeight;
    }
}
