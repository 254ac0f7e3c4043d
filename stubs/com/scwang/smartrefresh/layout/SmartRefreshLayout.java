// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a frame
// around one scrolling view. Pulling the content down at its top, past a threshold, starts a refresh
// (OnRefreshListener); pulling it up at its end, or scrolling it to its end, starts loading more
// (OnLoadMoreListener). The content stays pulled aside until the caller finishes the refresh or the
// load; after "no more data" loading is not started again until that is cleared.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULLING = 1, REFRESHING = 2, LOADING = 3;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData;
    private int state = IDLE;
    private float downY;
    private final int touchSlop;
    private final int threshold;
    private final ViewTreeObserver.OnScrollChangedListener endWatcher = this::loadMoreAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(endWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(endWatcher);
        super.onDetachedFromWindow();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = content();
        return refreshEnabled && state == IDLE && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        return loadMoreEnabled && !noMoreData && state == IDLE && content != null && !content.canScrollVertically(1);
    }

    /** A list scrolled to its end loads the next page by itself. */
    private void loadMoreAtEnd() {
        View content = content();
        if (content != null && content.canScrollVertically(-1) && canPullUp()) {
            startLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                state = PULLING;
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (state == IDLE && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                state = PULLING;
            }
        }
        if (state != PULLING || content == null) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
        }
        float offset = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
                if (offset >= threshold) {
                    content.animate().translationY(threshold);
                    startRefresh();
                } else if (offset <= -threshold) {
                    content.animate().translationY(-threshold);
                    startLoadMore();
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        state = IDLE;
        View content = content();
        if (content != null) {
            content.animate().translationY(0);
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout I(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    @Override
    public RefreshLayout J(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout j(boolean enabled) {
        this.refreshEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout G(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    /** Starts a refresh as if pulled, when refreshing is enabled and nothing is running. */
    @Override
    public boolean s() {
        if (!refreshEnabled || state != IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout b() {
        return finishRefresh();
    }

    @Override
    public RefreshLayout g(int delayed) {
        if (state == REFRESHING) {
            postDelayed(this::finishRefresh, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING || state == IDLE) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout e() {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING || state == IDLE) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout h() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout H(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }
}
