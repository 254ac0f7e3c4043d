/*
 * Connects RingCategoryFragment's annotated fields and its click handler to views in the inflated
 * layout, and undoes this on unbind. The constructor looks up the tab list and the default layout
 * by id. It attaches a debouncing listener to the retry button that calls onViewClicked. unbind
 * clears both fields and the listener and may run only once, because the target is nulled first
 * and a second call throws IllegalStateException.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.android.xiu.widget.widget.TabHorizontalScrollView;

public class RingCategoryFragment_ViewBinding implements Unbinder {
    private RingCategoryFragment target;

    /**
     * The retry button is kept so that unbind can remove the click listener from that same view.
     */
    private View btnErrorView;

    @UiThread
    public RingCategoryFragment_ViewBinding(final RingCategoryFragment target, View source) {
        this.target = target;

        View view;
        target.mViewTabList = Utils.findRequiredViewAsType(source, R.id.view_tab_list, "field 'mViewTabList'", TabHorizontalScrollView.class);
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
        RingCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTabList = null;
        target.mLayoutDefault = null;

        btnErrorView.setOnClickListener(null);
        btnErrorView = null;
    }
}
