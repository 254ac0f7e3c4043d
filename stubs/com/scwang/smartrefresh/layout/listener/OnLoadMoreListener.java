// Stands in for SmartRefreshLayout 1.x's OnLoadMoreListener
// (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener): told when loading the next page starts.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
