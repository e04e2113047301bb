/*
 * Clips the image to the largest circle centred in the view and, once a positive stroke width is
 * set, draws a ring of that width just inside the circle's edge. The ring starts white, and both
 * setters store the value on the stroke paint and redraw.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形 ImageView，可带一圈描边（setStrokeColot / setStrokeWidth）。
 */
public class OvalImageView extends ImageView {

    private final Path mClipPath = new Path();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStrokeWidth;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(0xffffffff);
    }

    public void setStrokeColot(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int px) {
        mStrokeWidth = px;
        mStrokePaint.setStrokeWidth(px);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Before layout the size is zero, so nothing is drawn.
        if (radius <= 0) {
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving before the clip and restoring after the image keeps the clip off the ring drawn
        // next.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mStrokeWidth > 0) {
            // A stroke is centred on its path, so insetting by half the width keeps it inside;
            // radius 50 and width 4 draws at 48, covering 46–50.
            canvas.drawCircle(cx, cy, radius - mStrokeWidth / 2f, mStrokePaint);
        }
    }
}
