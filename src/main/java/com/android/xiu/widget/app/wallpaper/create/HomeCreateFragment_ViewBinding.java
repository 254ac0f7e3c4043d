/*
 * Connects HomeCreateFragment to its inflated layout: it looks up four views by id, assigns them
 * to the fragment's fields, and sends clicks on the retry and create views to onViewClicked.
 * unbind undoes this once, clearing the fields and the click listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.android.xiu.widget.app.wallpaper.create;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCreateFragment_ViewBinding implements Unbinder {
    private HomeCreateFragment target;

    /**
     * These views are kept so unbind can remove the click listeners set on them.
     */
    private View view2131230984;
    private View view2131232415;

    @UiThread
    public HomeCreateFragment_ViewBinding(final HomeCreateFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view is missing or has another type; the string
        // names the field in that error.
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.self_lottie_view, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_creationlist_widget, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvUserProduction = Utils.findRequiredViewAsType(source, R.id.ll_recycler_view, "field 'mRvUserProduction'", RecyclerView.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        view2131230984 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // loads or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_create, "method 'onViewClicked'");
        view2131232415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCreateFragment target = this.target;
        // Stops a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's callbacks see null views, which their null checks tolerate.
        target.mLoadingLottie = null;
        target.mRefreshLayout = null;
        target.mRvUserProduction = null;
        target.mLayoutDefault = null;

        view2131230984.setOnClickListener(null);
        view2131230984 = null;
        view2131232415.setOnClickListener(null);
        view2131232415 = null;
    }
}
