/*
 * Connects RingFragment's refresh layout, ring list and default layout fields to views in the
 * inflated layout by id. It attaches a debouncing listener on the retry button that calls
 * onViewClicked. unbind nulls the target first, so a second call throws IllegalStateException. It
 * then clears all three fields and removes the button's listener, after which the fragment's null
 * checks on mLayoutRefresh and mLayoutDefault are what keep late callbacks from failing.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RingFragment_ViewBinding implements Unbinder {
    private RingFragment target;

    /**
     * The retry button is kept so that unbind can remove the listener from the same view it was
     * set on.
     */
    private View btnErrorView;

    @UiThread
    public RingFragment_ViewBinding(final RingFragment target, View source) {
        this.target = target;

        View view;
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mLvRingList = Utils.findRequiredViewAsType(source, R.id.lv_ring_list, "field 'mLvRingList'", ListView.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_g_error, "method 'onViewClicked'");
        btnErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRefresh = null;
        target.mLvRingList = null;
        target.mLayoutDefault = null;

        btnErrorView.setOnClickListener(null);
        btnErrorView = null;
    }
}
