// Stands in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api.RefreshLayout),
// with the short names the app calls: I / J set the refresh / load-more listener, j / G enable
// refresh / load-more, s starts a refresh, b and g(delay) finish it, e finishes loading, h finishes
// loading with no more data, H sets whether there is no more data.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout I(OnRefreshListener listener);

    RefreshLayout J(OnLoadMoreListener listener);

    RefreshLayout j(boolean enabled);

    RefreshLayout G(boolean enabled);

    boolean s();

    RefreshLayout b();

    RefreshLayout g(int delayed);

    RefreshLayout e();

    RefreshLayout h();

    RefreshLayout H(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
