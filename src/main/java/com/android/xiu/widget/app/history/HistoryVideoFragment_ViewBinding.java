/*
 * Connects HistoryVideoFragment's fields to views looked up under a layout root, and sends clicks
 * on ll_default, go_main_btn and tv_network_error to its onViewClicked. The constructor looks up
 * each view as required and casts it to the field's type. unbind undoes this by nulling the
 * fragment's fields and removing the three click listeners, and it can succeed only once.
 */
package com.android.xiu.widget.app.history;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryVideoFragment_ViewBinding implements Unbinder {
    private HistoryVideoFragment target;
    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View llDefaultView;
    private View mGoMainBtnView;
    private View retryView;

    @UiThread
    public HistoryVideoFragment_ViewBinding(HistoryVideoFragment traget, View source) {
        this.target = traget;
        View view = Utils.findRequiredView(source, R.id.rv_videos, "field 'rvVideos'");
        traget.rvVideos = Utils.castView(view, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.layout_refresh, "field 'refreshLayout'");
        traget.refreshLayout = Utils.castView(view2, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        traget.llDefault = Utils.castView(view3, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        this.llDefaultView = view3;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous click
        // has been handled on the main thread.
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                traget.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        traget.llEmpty = Utils.castView(view4, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        traget.tvEmpty = Utils.castView(view5, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        traget.tvEmptySub = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub, "field 'tvEmptySub'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.go_main_btn, "field 'mGoMainBtn' and method 'onViewClicked'");
        traget.mGoMainBtn = Utils.castView(view6, R.id.go_main_btn, "field 'mGoMainBtn'", Button.class);
        this.mGoMainBtnView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                traget.onViewClicked(p0);
            }
        });
        traget.mRgHistory = Utils.findRequiredViewAsType(source, R.id.rg_history, "field 'mRgHistory'", RadioGroup.class);
        traget.mRbPanorama = Utils.findRequiredViewAsType(source, R.id.rb_panorama, "field 'mRbPanorama'", RadioButton.class);
        traget.mRbOtherLike = Utils.findRequiredViewAsType(source, R.id.rb_other_like, "field 'mRbOtherLike'", RadioButton.class);
        // tv_network_error gets no field; it is looked up only to attach the click listener.
        View view7 = Utils.findRequiredView(source, R.id.tv_network_error, "method 'onViewClicked'");
        this.retryView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                traget.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        HistoryVideoFragment traget = this.target;
        if (traget != null) {
            this.target = null;
            traget.rvVideos = null;
            traget.refreshLayout = null;
            traget.llDefault = null;
            traget.llEmpty = null;
            traget.tvEmpty = null;
            traget.tvEmptySub = null;
            traget.mGoMainBtn = null;
            traget.mRgHistory = null;
            traget.mRbPanorama = null;
            traget.mRbOtherLike = null;
            // Removing the listeners stops these views from holding the fragment through the
            // anonymous listeners that capture traget.
            this.llDefaultView.setOnClickListener(null);
            this.llDefaultView = null;
            this.mGoMainBtnView.setOnClickListener(null);
            this.mGoMainBtnView = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
