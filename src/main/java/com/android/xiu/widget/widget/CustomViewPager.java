/*
 * A ViewPager that takes over a gesture once it has moved horizontally by at least the system
 * touch slop and by more than it moved vertically. It always measures itself at a fixed height
 * derived from the screen.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.util2.ScreenUtils;

public class CustomViewPager extends ViewPager {
    private int touchSlop;

    public CustomViewPager(@NonNull Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;//X轴距离
                float dy = ev.getY() - downY;//y轴距离
                
                // Example: with slop 16, dx=-30 and dy=10 give 30 >= 16 and 30 > 10, so the pager
                // intercepts; during moves the ViewPager's own intercept test is skipped.
                return Math.abs(dx) >= touchSlop && Math.abs(dx) > Math.abs(dy);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Holds the forced height, not a width; it only grows, so a smaller later result never shrinks
     * the pager.
     */
    private int minWidth = 0;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = ScreenUtils.getMetricsHeight() - ScreenUtils.dpToPx(50.0F);
        if (minWidth < available) {
            minWidth = available;
        }
        // The width spec passes through unchanged, while the height becomes exactly minWidth; for
        // example, 2000 from getMetricsHeight and 150 from dpToPx give 1850.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY));
    }
}
