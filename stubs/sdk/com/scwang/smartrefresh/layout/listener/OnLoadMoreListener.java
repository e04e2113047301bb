// Stand-in for the SmartRefreshLayout UI library, old package (no registry serves it): a container that asks for more when pulled up at the end. Called members only.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
