// Stand-in for the SmartRefreshLayout 1.x interface
// com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener (1.x is not served by the
// registry): pull-to-refresh and load-more callbacks given the 1.x RefreshLayout; the 1.x
// SmartRefreshLayout adapts it to the 2.1.0 listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
