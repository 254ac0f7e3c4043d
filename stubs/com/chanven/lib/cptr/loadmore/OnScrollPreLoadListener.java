// Stands in for cube-ptr's pre-load scroll listener (com.chanven.lib.cptr.loadmore): gets every scroll
// of the list of a PtrClassicFrameLayout, so pages can be loaded ahead.
package com.chanven.lib.cptr.loadmore;

import android.widget.AbsListView;

public interface OnScrollPreLoadListener {

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
