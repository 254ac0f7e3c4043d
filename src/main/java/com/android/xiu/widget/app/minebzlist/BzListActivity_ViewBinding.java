/*
 * Binds BzListActivity's title text and back icon from its root view and sends back-icon clicks
 * through a debouncing listener to onViewClicked. unbind clears the title field and the listener
 * once and throws if it is called again.
 */
package com.android.xiu.widget.app.minebzlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class BzListActivity_ViewBinding implements Unbinder {
    private BzListActivity target;

    /**
     * Kept only so unbind can remove the back icon's listener, which captures the activity.
     */
    private View backView;

    @UiThread
    public BzListActivity_ViewBinding(BzListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BzListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
