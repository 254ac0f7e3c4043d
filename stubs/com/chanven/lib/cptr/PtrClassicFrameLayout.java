// Stands in for cube-ptr's PtrClassicFrameLayout (com.chanven.lib.cptr.PtrClassicFrameLayout): a
// PtrFrameLayout whose list loads more: when its last item shows (with auto load-more and load-more
// enabled and more data left) the OnLoadMoreListener is told once, and a footer line shows the state
// until s(hasMore) ends the load. Every scroll of the list also goes to the pre-load listener; E
// scrolls the list back to its top.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;

public class PtrClassicFrameLayout extends PtrFrameLayout implements AbsListView.OnScrollListener {
    private OnLoadMoreListener loadMoreListener;
    private OnScrollPreLoadListener preLoadListener;
    private boolean autoLoadMore;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean hasMore = true;
    private TextView footer;
    private AbsListView list;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The list inside, found once and watched from then on. */
    private AbsListView list() {
        if (list == null && getContentView() instanceof AbsListView) {
            list = (AbsListView) getContentView();
            list.setOnScrollListener(this);
            if (list instanceof ListView) {
                footer = new TextView(getContext());
                footer.setGravity(Gravity.CENTER);
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                footer.setPadding(padding, padding, padding, padding);
                footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((ListView) list).addFooterView(footer, null, false);
            }
        }
        return list;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        list();
    }

    public void setOnScrollPreLoadListener(OnScrollPreLoadListener listener) {
        this.preLoadListener = listener;
        list();
    }

    public void setAutoLoadMoreEnable(boolean enabled) {
        this.autoLoadMore = enabled;
    }

    public void setLoadMoreEnable(boolean enabled) {
        this.loadMoreEnabled = enabled;
        this.hasMore = true;
        list();
    }

    public void setFooterVisibility(boolean visible) {
        list();
        if (footer != null) {
            footer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Ends the running load; without more data no further load starts. */
    public void s(boolean hasMore) {
        this.loading = false;
        this.hasMore = hasMore;
        if (footer != null) {
            footer.setText(hasMore ? "" : "没有更多了");
        }
    }

    /** Scrolls the list back to its first item. */
    public void E() {
        AbsListView view = list();
        if (view != null) {
            view.setSelection(0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (preLoadListener != null) {
            preLoadListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        int items = totalItemCount;
        if (view instanceof ListView) {
            items -= ((ListView) view).getHeaderViewsCount() + ((ListView) view).getFooterViewsCount();
        }
        boolean atEnd = items > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (atEnd && autoLoadMore && loadMoreEnabled && hasMore && !loading && loadMoreListener != null) {
            loading = true;
            if (footer != null) {
                footer.setText("加载中…");
            }
            loadMoreListener.onLoadMore();
        }
    }
}
