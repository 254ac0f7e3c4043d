package com.android.xiu.widget.widget.nestScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * A vertical layout whose header scrolls away before its scrolling child (a list) moves, and comes
 * back once the child is scrolled to its top. Listeners hear how far the header is gone
 * (0 = shown, 1 = gone).
 */
public class NestedScrollingParent2LayoutImpl2 extends LinearLayout implements NestedScrollingParent2 {

    public interface OnScrollListener {
        void onScroll(float scale);
    }

    private final NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);
    private View headerView;
    private OnScrollListener onScrollListener;

    public NestedScrollingParent2LayoutImpl2(Context context) {
        this(context, null);
    }

    public NestedScrollingParent2LayoutImpl2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the list below the header gets the full height, so it fills the view once the header is gone
        View last = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (headerView != null && last != null && last != headerView) {
            last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        helper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        helper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // the list is at its top and still pulled down: bring the header back
        if (dyUnconsumed < 0) scrollHeader(dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // scrolling up: the header goes first
        if (dy > 0 && getScrollY() < headerHeight()) {
            consumed[1] = scrollHeader(dy);
        }
    }

    private int scrollHeader(int dy) {
        int target = Math.max(0, Math.min(headerHeight(), getScrollY() + dy));
        int used = target - getScrollY();
        if (used != 0) {
            scrollTo(0, target);
        }
        return used;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int height = headerHeight();
        if (onScrollListener != null && height > 0) {
            onScrollListener.onScroll(Math.min(1f, t / (float) height));
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }
}
