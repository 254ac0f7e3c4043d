/*
 * Finds the fragment's views by id and writes them into its package-visible fields. It wires the
 * offline panel and the retry text to onViewClicked through debouncing listeners. unbind undoes
 * both steps so the fragment holds no views afterwards, and a second call throws.
 */
package com.android.xiu.widget.app.wallpaper.qr.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JalnoNorHomeFragment_ViewBinding implements Unbinder {
    private JalnoNorHomeFragment target;

    private View llDefaultView;
    private View retryButtonView;

    @UiThread
    public JalnoNorHomeFragment_ViewBinding(JalnoNorHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mClRootView'", ConstraintLayout.class);
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ll_default is both a field and a click target. It is found once as a plain View, cast
        // for the field, and kept as a View so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        llDefaultView = view;
        // The debouncing listener drops further clicks until the first one has been handled, so a
        // quick double tap does not retry twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_network_error, "method 'onViewClicked'");
        // Only this binding needs the retry view again, to remove its listener, so it is kept here
        // rather than in a fragment field.
        retryButtonView = view;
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
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        JalnoNorHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mClRootView = null;
        target.rvVideos = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // Listeners come off last so neither view can call into the fragment once its fields are
        // gone.
        llDefaultView.setOnClickListener(null);
        llDefaultView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
