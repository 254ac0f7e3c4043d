/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself: it is
 * added to the container when instantiated and removed when destroyed.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    private List<View> views;

    public UltraPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (views == null || views.isEmpty()) {
            return 0;
        }
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the view itself as the page's
        // object.
        return view == o;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only removed, not discarded, so the same view is added again when its page
        // returns.
        container.removeView((View) object);
    }

}
