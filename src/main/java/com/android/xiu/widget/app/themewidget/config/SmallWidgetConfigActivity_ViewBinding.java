/*
 * Wires the views of a SmallWidgetConfigActivity into its fields with ButterKnife and routes
 * back-button clicks to the activity's onViewClicked. unbind later nulls those fields and detaches
 * the listener, and it may be called only once per binding.
 */
package com.android.xiu.widget.app.themewidget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class SmallWidgetConfigActivity_ViewBinding implements Unbinder {
    private SmallWidgetConfigActivity target;

    /**
     * Kept only so unbind can remove the click listener, which holds a reference to the target
     * activity.
     */
    private View ivBackView;

    @UiThread
    public SmallWidgetConfigActivity_ViewBinding(SmallWidgetConfigActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallWidgetConfigActivity_ViewBinding(final SmallWidgetConfigActivity target,
                                                 View source) {
        this.target = target;

        View view;
        // Throws if the layout has no iv_back view, and the error message names both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvWidget = Utils.findRequiredViewAsType(source, R.id.rv_widget, "field 'mRvWidget'", RecyclerView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallWidgetConfigActivity target = this.target;
        // A second unbind finds target already null and throws here rather than quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.mRvWidget = null;
        target.mLlEmpty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
