/*
 * Binds SpecialHomeFragment's refresh layout, list and two placeholders with ButterKnife, and
 * routes clicks on ll_default and tv_retry to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners; a second call throws.
 */
package com.android.xiu.widget.app.special.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; nulled by unbind to detect a repeat call.
     */
    private SpecialHomeFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View view2131232288;
    private View view2131230984;

    @UiThread
    public SpecialHomeFragment_ViewBinding(final SpecialHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
        // ll_default is both a field and a click target, so it is fetched once with
        // findRequiredView and then cast; castView fails if it is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        view2131232288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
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
        // The target is nulled before the fields are cleared, so a repeated unbind is caught by
        // the check.
        SpecialHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutRefresh = null;
        target.rvCollect = null;
        target.llDefault = null;
        target.llEmpty = null;
        // Removing the listeners drops their reference to the fragment.
        view2131232288.setOnClickListener(null);
        view2131232288 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
    }
}
