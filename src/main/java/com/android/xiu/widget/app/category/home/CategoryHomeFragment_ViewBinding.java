/*
 * Connects CategoryHomeFragment's three view fields and the error-tip click to the inflated
 * layout, and clears them again in unbind. The constructor looks up each view by id with Butter
 * Knife's required lookups, which fail at bind time if the layout lacks the id. Clicks on the
 * error tip pass through a debouncing listener into the fragment's onViewClicked. unbind may run
 * only once per binding; a second call throws.
 */
package com.android.xiu.widget.app.category.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;

public class CategoryHomeFragment_ViewBinding implements Unbinder {
    private CategoryHomeFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View errTipView;

    @UiThread
    public CategoryHomeFragment_ViewBinding(final CategoryHomeFragment target, View source) {
        this.target = target;

        target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tsv_fragments_tab, "field 'mTabListView'", TabHorizontalScrollView1.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_vp, "field 'customViewPager'", CustomViewPager.class);
        errTipView = Utils.findRequiredView(source, R.id.tv_err_tip, "method 'onViewClicked'");
        errTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryHomeFragment target = this.target;
        // A non-null target marks the binding as live; clearing it first makes any later unbind
        // call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabListView = null;
        target.mLayoutDefault = null;
        target.customViewPager = null;

        // Detaching the listener drops the view's reference to the fragment through the anonymous
        // listener.
        errTipView.setOnClickListener(null);
        errTipView = null;
    }
}
