/*
 * Binds and unbinds the fragment's six annotated view fields. The constructor looks up each view
 * by ID in the inflated layout and casts it to the field's type, and unbind sets every field and
 * the target to null. The lookups are required ones, so the layout must contain all six IDs.
 */
package com.android.xiu.widget.app.wallpaper.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;

public class WallpaperMainFragment_ViewBinding implements Unbinder {
    private WallpaperMainFragment target;

    @UiThread
    public WallpaperMainFragment_ViewBinding(WallpaperMainFragment target, View source) {
        // target is kept only so unbind can reach the fields; it becomes null once unbind runs.
        this.target = target;

        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNavBar'", RelativeLayout.class);
        target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", MarqueeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WallpaperMainFragment target = this.target;
        // A second unbind throws instead of clearing again, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTopBg = null;
        target.mNavBar = null;
        target.mLayoutTab = null;
        target.mViewPager = null;
        target.mRlSearch = null;
        target.mTvSearch = null;
    }
}
