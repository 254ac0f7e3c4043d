/*
 * Connects MoreFunctionActivity to its layout. It finds each annotated view in source by id,
 * stores it in the activity's fields, and attaches debounced click listeners to ll_default,
 * iv_close and bt_retry, all of which forward to onViewClicked. unbind undoes this by clearing the
 * fields and listeners, and it may be called only once.
 */
package com.android.xiu.widget.app.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class MoreFunctionActivity_ViewBinding implements Unbinder {
    private MoreFunctionActivity target;

    /**
     * These references are kept only so that unbind can remove their click listeners.
     */
    private View backView;
    private View llDefaultView;
    private View retryView;

    @UiThread
    public MoreFunctionActivity_ViewBinding(final MoreFunctionActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing from source or the view has the
        // wrong type, so every one of these ids must exist in the layout.
        target.rvFunnyHome = Utils.findRequiredViewAsType(source, R.id.rv_funny_home, "field 'rvFunnyHome'", RecyclerView.class);
        // ll_default is both a bound field and a click target, so it is looked up once, then cast
        // for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        llDefaultView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on retry sends a single query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onViewClicked'");
        retryView = view;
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
        MoreFunctionActivity target = this.target;
        // A second call to unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFunnyHome = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // Removing the listeners means the views no longer hold anonymous classes that refer to
        // the activity.
        llDefaultView.setOnClickListener(null);
        llDefaultView = null;
        backView.setOnClickListener(null);
        backView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
