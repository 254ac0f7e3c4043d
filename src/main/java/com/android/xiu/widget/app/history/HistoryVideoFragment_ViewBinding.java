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

/**
 * Looks up and casts each bound view, throwing if the layout lacks one, and wires three click
 * targets to onViewClicked.
 */
public class HistoryVideoFragment_ViewBinding implements Unbinder {
    private HistoryVideoFragment target;
    private View llDefaultView;
    private View mGoMainBtnView;
    /**
     * Held only so that unbind can remove its click listener.
     */
    private View retryView;

    @UiThread
    public HistoryVideoFragment_ViewBinding(HistoryVideoFragment traget, View source) {
        this.target = traget;
        View view = Utils.findRequiredView(source, 2131232836, "field 'rvVideos'");
        traget.rvVideos = Utils.castView(view, 2131232836, "field 'rvVideos'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, 2131232617, "field 'refreshLayout'");
        traget.refreshLayout = Utils.castView(view2, 2131232617, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view3 = Utils.findRequiredView(source, 2131232288, "field 'llDefault' and method 'onViewClicked'");
        traget.llDefault = Utils.castView(view3, 2131232288, "field 'llDefault'", LinearLayout.class);
        this.llDefaultView = view3;
        // The debouncing listener collapses rapid repeated clicks into a single call.
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                traget.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131232301, "field 'llEmpty'");
        traget.llEmpty = Utils.castView(view4, 2131232301, "field 'llEmpty'", LinearLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        traget.tvEmpty = Utils.castView(view5, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        traget.tvEmptySub = Utils.findRequiredViewAsType(source, 2131233195, "field 'tvEmptySub'", TextView.class);
        View view6 = Utils.findRequiredView(source, 2131230970, "field 'mGoMainBtn' and method 'onViewClicked'");
        traget.mGoMainBtn = Utils.castView(view6, 2131230970, "field 'mGoMainBtn'", Button.class);
        this.mGoMainBtnView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                traget.onViewClicked(p0);
            }
        });
        traget.mRgHistory = Utils.findRequiredViewAsType(source, 2131232625, "field 'mRgHistory'", RadioGroup.class);
        traget.mRbPanorama = Utils.findRequiredViewAsType(source, 2131232608, "field 'mRbPanorama'", RadioButton.class);
        traget.mRbOtherLike = Utils.findRequiredViewAsType(source, 2131232606, "field 'mRbOtherLike'", RadioButton.class);
        // This view has no field in the fragment; only its click is bound.
        View view7 = Utils.findRequiredView(source, 2131230984, "method 'onViewClicked'");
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
