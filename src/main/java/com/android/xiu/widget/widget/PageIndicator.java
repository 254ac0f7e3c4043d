package com.android.xiu.widget.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Fills a row with one dot a page and marks the dot of the page shown.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {
    private final LinearLayout dotLayout;
    private final int size;

    public PageIndicator(Context context, LinearLayout dotLayout, int size) {
        this.dotLayout = dotLayout;
        this.size = size;
        dotLayout.removeAllViews();
        int dot = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < size; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.leftMargin = dot / 2;
            params.rightMargin = dot / 2;
            dotLayout.addView(view, params);
        }
        onPageSelected(0);
    }

    private static GradientDrawable dot(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? Color.parseColor("#FF5A5F") : Color.parseColor("#DDDDDD"));
        return drawable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < size && i < dotLayout.getChildCount(); i++) {
            dotLayout.getChildAt(i).setBackground(dot(i == position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
