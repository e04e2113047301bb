/*
 * Vertical container that wraps a list with a hidden header above it and a footer below it, and
 * turns vertical drags into refresh or load-more requests. The header sits first with a top margin
 * of minus its height, and every drag only changes that margin: raising it pulls the header into
 * view, lowering it shifts the whole column up so the footer shows. onInterceptTouchEvent takes
 * the gesture once startPull sees the list at its top or bottom, onTouchEvent moves the margin at
 * half the finger's speed, and a release past the threshold sets mBusy and calls the listener.
 * Everything stays put until onHeaderRefreshFinish or onFooterLoadFinish calls reset.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：包住一个 ListView/ExpandableListView。列表在顶部时下拉、在底部时上拉，
 * 拉过头部/底部的高度再松手就回调对应的监听，直到调用 on*Finish 才收回。
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(PullToRefreshView view);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_PULL_DOWN = 1;
    private static final int MODE_PULL_UP = 2;

    /**
     * Header and footer heights are both 50 dp, e.g. 150 px each at density 3.
     */
    private final TextView mHeaderView;
    private TextView mFooterView;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private OnHeaderRefreshListener mHeaderRefreshListener;
    private OnFooterLoadListener mFooterLoadListener;
    private boolean mPullRefreshEnable = true;
    private boolean mLoadMoreEnable = true;
    /**
     * While true, new drags are ignored and the header margin stays where the release left it.
     */
    private boolean mBusy;
    /**
     * Set by startPull and cleared only by reset; onInterceptTouchEvent checks for a new pull only
     * while it is MODE_NONE.
     */
    private int mMode = MODE_NONE;
    private float mDownY;
    /**
     * Raw screen Y is used so the moving header does not change the coordinates the drag is
     * measured in.
     */
    private float mLastY;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (50 * density);
        mFooterHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = makeTip("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        // The negative margin hides the header above the top edge; the same margin later moves the
        // footer into view.
        lp.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, lp);
    }

    private TextView makeTip(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(14);
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer is added after inflation so it comes after the XML children.
        addFooter();
    }

    private void addFooter() {
        if (mFooterView != null) {
            return;
        }
        mFooterView = makeTip("上拉加载更多");
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addFooter();
        // If children were added after inflation, the footer is moved back to the end, because
        // pulling up only reveals the last child.
        if (indexOfChild(mFooterView) != getChildCount() - 1) {
            removeView(mFooterView);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        }
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        mFooterLoadListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void onHeaderRefreshFinish() {
        mHeaderView.setText("下拉刷新");
        // Listeners must call the matching finish method, or the header or footer stays shown and
        // no further pull is possible.
        reset();
    }

    public void onFooterLoadFinish() {
        if (mFooterView != null) {
            mFooterView.setText("上拉加载更多");
        }
        reset();
    }

    private void reset() {
        mBusy = false;
        mMode = MODE_NONE;
        // Restoring minus the header height hides both the header and the footer.
        setHeaderTopMargin(-mHeaderHeight);
    }

    /** 列表本身：头部与底部之间第一个可滚动的子 View。 */
    private View getContentView() {
        View first = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView || child.getVisibility() == GONE) {
                continue;
            }
            // The first AdapterView or ScrollView wins; otherwise the first other visible child
            // stands in.
            if (child instanceof AdapterView || child instanceof ScrollView) {
                return child;
            }
            if (first == null) {
                first = child;
            }
        }
        // null means no content child, and then both pull directions are allowed.
        return first;
    }

    /** 列表到顶时下拉、到底时上拉才开始拖动。 */
    private boolean startPull(float rawY) {
        // No new pull starts while a refresh or load is still running.
        if (mBusy) {
            return false;
        }
        float dy = rawY - mDownY;
        View content = getContentView();
        // A pull starts only past the touch slop, only with that direction enabled and its
        // listener set, and only when the content can no longer scroll that way:
        // canScrollVertically(-1) false means it is at the top.
        if (dy > mTouchSlop && mPullRefreshEnable && mHeaderRefreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            mMode = MODE_PULL_DOWN;
        } else if (dy < -mTouchSlop && mLoadMoreEnable && mFooterLoadListener != null
                && (content == null || !content.canScrollVertically(1))) {
            mMode = MODE_PULL_UP;
        } else {
            return false;
        }
        // Later moves measure from here, so the slop distance does not jump the header.
        mLastY = rawY;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getRawY();
            mLastY = mDownY;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mMode == MODE_NONE) {
            // Returning true takes the rest of the gesture from the list and sends it to
            // onTouchEvent.
            return startPull(ev.getRawY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                mLastY = mDownY;
                // Consuming DOWN keeps MOVE events coming when no child handled the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A MOVE that cannot start a pull is swallowed without moving anything.
                if (mBusy || (mMode == MODE_NONE && !startPull(event.getRawY()))) {
                    return true;
                }
                float y = event.getRawY();
                // Half the finger movement, truncated per event: a 40 px step adds 20, a 1 px step
                // adds nothing.
                int margin = getHeaderTopMargin() + (int) ((y - mLastY) / 2);
                mLastY = y;
                if (mMode == MODE_PULL_DOWN) {
                    // A pull-down never hides the header further than at rest; a margin of 0 or
                    // more means the header is fully shown, so release would refresh.
                    margin = Math.max(-mHeaderHeight, margin);
                    mHeaderView.setText(margin >= 0 ? "松开刷新" : "下拉刷新");
                } else {
                    // Pulling up only lowers the margin below rest; at 150 px each, reaching −300
                    // shows the whole footer, about 300 px of finger travel.
                    margin = Math.min(-mHeaderHeight, margin);
                    mFooterView.setText(margin <= -mHeaderHeight - mFooterHeight ? "松开加载" : "上拉加载更多");
                }
                setHeaderTopMargin(margin);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing while busy or without a pull changes nothing.
                if (mBusy || mMode == MODE_NONE) {
                    return true;
                }
                int top = getHeaderTopMargin();
                // At or past the threshold the margin snaps to the fully shown position and stays
                // there until the finish call.
                if (mMode == MODE_PULL_DOWN && top >= 0) {
                    mBusy = true;
                    setHeaderTopMargin(0);
                    mHeaderView.setText("正在刷新...");
                    mHeaderRefreshListener.onHeaderRefresh(this);
                } else if (mMode == MODE_PULL_UP && top <= -mHeaderHeight - mFooterHeight) {
                    mBusy = true;
                    setHeaderTopMargin(-mHeaderHeight - mFooterHeight);
                    mFooterView.setText("正在加载...");
                    mFooterLoadListener.onFooterLoad(this);
                } else {
                    // A short pull springs back with no callback.
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int margin) {
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        // Layout params are re-set only when the margin actually changes, which avoids a layout
        // request on every MOVE.
        if (lp.topMargin != margin) {
            lp.topMargin = margin;
            mHeaderView.setLayoutParams(lp);
        }
    }
}
