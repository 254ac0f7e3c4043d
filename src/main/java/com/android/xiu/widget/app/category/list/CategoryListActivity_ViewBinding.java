/*
 * Binds CategoryListActivity's title text view and routes debounced clicks on the back icon to
 * onViewClicked; unbind reverses both and throws if called twice.
 */
package com.android.xiu.widget.app.category.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
    private CategoryListActivity target;

    private View view2131231365;

    @UiThread
    public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Held so unbind can remove the listener; the activity keeps no field for this view.
        view2131231365 = view;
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
        CategoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Detaching the listener drops the anonymous listener's reference to the activity captured
        // by the constructor.
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
    }
}
