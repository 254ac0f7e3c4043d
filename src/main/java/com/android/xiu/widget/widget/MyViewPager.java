/*
 * A ViewPager that sizes its height to the page view stored for currentIndex, never going below
 * the screen height minus 220dp, and that can be set to ignore touch paging.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.util2.ScreenUtils;

public class MyViewPager extends ViewPager {

    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private int currentIndex;
    private int pageHeight = 0;
    private int minHeight;

    private boolean scrollable = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        minHeight = ScreenUtils.getMetricsHeight() - ScreenUtils.dpToPx(220f);
        pageHeight = minHeight;
    }

    /**
     * Leaves the minHeight and pageHeight fields at 0, but onMeasure recomputes the floor locally,
     * so the minimum still applies.
     */
    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int minHeight = ScreenUtils.getMetricsHeight() - ScreenUtils.dpToPx(220f);
        if (pageViews.size() > currentIndex) {
            View view = pageViews.get(currentIndex);
            if (view != null) {
                // An UNSPECIFIED height yields the page's natural height, which is then applied as
                // an EXACTLY spec. For example, on a 2000px screen at density 3, 220dp is 660px: a
                // 900px page becomes 1340px, and a 1600px page stays 1600px.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pageHeight = view.getMeasuredHeight();
            }
        }

        if (pageHeight < minHeight) {
            pageHeight = minHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, the touch is reported as consumed without reaching ViewPager.
        if (!scrollable)
            return true;
        else
            return super.onTouchEvent(event);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
