// Stands in for cube-ptr's load-more listener (com.chanven.lib.cptr.loadmore): told when the list of
// a PtrClassicFrameLayout reached its end and the next page should load.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {

    void onLoadMore();
}
