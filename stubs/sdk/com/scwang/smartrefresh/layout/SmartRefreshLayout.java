// Stand-in for the SmartRefreshLayout UI library, old package (no registry serves it): a container that asks for more when pulled up at the end. Called members only.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/** The header (pull-down refresh) is not offered: only load-more at the end of the content. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View footer;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setRefreshFooter(View footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Starts a load as soon as an upward drag past touch slop begins with the child at its end,
     * without moving the content as the library does; it never intercepts, so the child still gets
     * the touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && enableLoadMore && !loading
                && onLoadMoreListener != null && getChildCount() > 0 && !getChildAt(0).canScrollVertically(1)
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            loading = true;
            if (footer != null) {
                footer.setVisibility(VISIBLE);
            }
            onLoadMoreListener.onLoadMore(this);
        }
        return false;
    }
}
