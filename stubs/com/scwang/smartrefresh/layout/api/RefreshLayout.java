// Stand-in for SmartRefreshLayout 1.1's RefreshLayout (not served by any registry in the 1.x
// package): what a refresh or load-more listener gets to end its state.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
