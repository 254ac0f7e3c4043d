/*
 * Connects BzListFragment to its inflated layout. The constructor looks up each view by id on the
 * source view and stores it in the fragment's field, failing when a required view is missing or
 * has the wrong type. layout_default, btn_login and btn_refresh get ButterKnife debouncing click
 * listeners that all call onViewClicked, and three fields keep those views so unbind can detach
 * the listeners. unbind clears the fragment's fields and the listeners, and it may run only once
 * per binding.
 */
package com.android.xiu.widget.app.minebzlist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BzListFragment_ViewBinding implements Unbinder {
    private BzListFragment target;

    /**
     * These views carry the click listeners and are kept only so unbind can remove them. For
     * btn_refresh this is the only reference, since the fragment has no field for it.
     */
    private View view2131232288;
    private View view2131230977;
    private View view2131230984;

    @UiThread
    public BzListFragment_ViewBinding(final BzListFragment target, View source) {
        this.target = target;

        target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
        target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        view2131232288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", LinearLayout.class);
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view2131230977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // btn_refresh is looked up only to attach its click listener; no fragment field receives
        // it.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        view2131230984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BzListFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvVideos = null;
        target.mLayoutRefresh = null;
        target.mLayoutDefault = null;
        target.mLayoutLogin = null;
        target.mTvLogin = null;
        target.mBtnLogin = null;
        target.mLayoutEmpty = null;
        target.mTvEmpty = null;

        view2131232288.setOnClickListener(null);
        view2131232288 = null;
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
    }
}
