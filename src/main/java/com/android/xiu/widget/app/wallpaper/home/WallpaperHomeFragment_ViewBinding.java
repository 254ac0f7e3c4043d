/*
 * Binds the fragment's view fields to views found by id in its layout and attaches debounced
 * listeners on eight views, each forwarding to onViewClicked. A reference to each clickable view
 * is kept so unbind can detach it. The constructor must run against the fragment's root view
 * before any field is used. unbind nulls every bound field and clears every listener, and a second
 * call throws.
 */
package com.android.xiu.widget.app.wallpaper.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.MarqueeTextView;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;

public class WallpaperHomeFragment_ViewBinding implements Unbinder {
    private WallpaperHomeFragment target;

    /**
     * Kept only so unbind can remove listeners, including from views that have no field on the
     * fragment.
     */
    private View vipHintView;
    private View aiView;
    private View categoryView;
    private View refreshView;
    private View interactionView;
    private View avatarView;
    private View funnyView;
    private View vipCloseView;

    /**
     * Every lookup is required: a missing id or wrong view type throws, and the description string
     * names the field or method in that error.
     */
    @UiThread
    public WallpaperHomeFragment_ViewBinding(WallpaperHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.fragment_home_wallpaper_root, "field 'mRoot'", CoordinatorLayout.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.widget_home_title_search_view, "field 'mRlSearch'", RelativeLayout.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.widget_search_hint, "field 'mTvSearch'", MarqueeTextView.class);
        target.mTabListView = Utils.findRequiredViewAsType(source, R.id.fragment_home_title_category_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_wallpaper_list_base_default, "field 'mLayoutDefault'", LinearLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_view_pager, "field 'customViewPager'", CustomViewPager.class);
        target.mHeadFunction = Utils.findRequiredViewAsType(source, R.id.fragment_home_wallpaper_amuse, "field 'mHeadFunction'", LinearLayout.class);

        // Views that are both a field and a click target are looked up once, then cast, so the
        // field and the listener share the same View.
        view = Utils.findRequiredView(source, R.id.widget_vip_hint, "field 'mRlVipHint' and method 'onViewClicked'");
        target.mRlVipHint = Utils.castView(view, R.id.widget_vip_hint, "field 'mRlVipHint'", RelativeLayout.class);
        vipHintView = view;
        // Filters rapid repeat clicks before forwarding; onViewClicked then dispatches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.widget_vip_title, "field 'mTvVipTitle'", TextView.class);
        target.mTvVipSubTitle = Utils.findRequiredViewAsType(source, R.id.widget_vip_sub_title, "field 'mTvVipSubTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.fragment_home_wallpaper_ai_label, "field 'mTvAI' and method 'onViewClicked'");
        target.mTvAI = Utils.castView(view, R.id.fragment_home_wallpaper_ai_label, "field 'mTvAI'", TextView.class);
        aiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // A plain View needs no cast, so the untyped lookup is enough.
        target.mViewLine = Utils.findRequiredView(source, R.id.fragment_home_wallpaper_line, "field 'mViewLine'");

        view = Utils.findRequiredView(source, R.id.fragment_home_wallpaper_category, "field 'mTvCategory' and method 'onViewClicked'");
        target.mTvCategory = Utils.castView(view, R.id.fragment_home_wallpaper_category, "field 'mTvCategory'", TextView.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Click-only views have no field on the fragment; the description names just the method.
        refreshView = Utils.findRequiredView(source, R.id.widget_error_default_retry, "method 'onViewClicked'");
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        interactionView = Utils.findRequiredView(source, R.id.fragment_home_wallpaper_interaction, "method 'onViewClicked'");
        interactionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        avatarView = Utils.findRequiredView(source, R.id.fragment_home_wallpaper_avatar, "method 'onViewClicked'");
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        funnyView = Utils.findRequiredView(source, R.id.fragment_home_wallpaper_funny_3d, "method 'onViewClicked'");
        funnyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        vipCloseView = Utils.findRequiredView(source, R.id.widget_vip_close, "method 'onViewClicked'");
        vipCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WallpaperHomeFragment target = this.target;
        // Throws if unbind already ran, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind fails fast instead of touching a released fragment.
        this.target = null;

        // After this the fragment's view fields are null, which is why several of its handlers
        // null-check mTabListView, mRlSearch and mRlVipHint.
        target.mRoot = null;
        target.mRlSearch = null;
        target.mTvSearch = null;
        target.mTabListView = null;
        target.mLayoutDefault = null;
        target.customViewPager = null;
        target.mHeadFunction = null;
        target.mRlVipHint = null;
        target.mTvVipTitle = null;
        target.mTvVipSubTitle = null;
        target.mTvAI = null;
        target.mViewLine = null;
        target.mTvCategory = null;

        // Detaches each forwarding listener so the views stop calling into the fragment, then
        // drops the reference.
        vipHintView.setOnClickListener(null);
        vipHintView = null;
        aiView.setOnClickListener(null);
        aiView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        interactionView.setOnClickListener(null);
        interactionView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        funnyView.setOnClickListener(null);
        funnyView = null;
        vipCloseView.setOnClickListener(null);
        vipCloseView = null;
    }
}
