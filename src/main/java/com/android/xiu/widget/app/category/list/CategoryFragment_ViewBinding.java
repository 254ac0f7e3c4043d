/*
 * Wires a CategoryFragment to its layout: the constructor looks up four required views into the
 * fragment's fields and attaches debounced click listeners to two of them, both forwarding to
 * onViewClicked; unbind clears those fields and listeners and may run only once.
 */
package com.android.xiu.widget.app.category.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolin.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Kept so unbind can detach the click listener from the default layout view after the fragment
     * field is nulled.
     */
    private View view2131232288;

    private View view2131230984;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mRvCategorys = Utils.findRequiredViewAsType(source, R.id.rv_categorys, "field 'mRvCategorys'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the mLayoutDefault field and the click handler, so the error text
        // names both uses if the view is absent.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'mLayoutDefault' and method 'onViewClicked'");
        target.mLayoutDefault = Utils.castView(view, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
        view2131232288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only for clicks; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.tv_network_error, "method 'onViewClicked'");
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
        CategoryFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLottie = null;
        target.mRvCategorys = null;
        target.mRefreshLayout = null;
        target.mLayoutDefault = null;

        view2131232288.setOnClickListener(null);
        view2131232288 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
    }
}
