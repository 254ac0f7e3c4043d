/*
 * Binds the activity's title, edit, delete and back views from the given root view and routes
 * clicks on the last three to onViewClicked; unbind undoes all of it.
 */
package com.android.xiu.widget.app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HistoryVideoActivity_ViewBinding implements Unbinder {
    private HistoryVideoActivity target;

    private View tvEditView;
    private View tvDeleteView;
    private View ivBackView;

    @UiThread
    public HistoryVideoActivity_ViewBinding(final HistoryVideoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        // Butterknife's debouncing listener ignores further clicks until its reset runs on the
        // main thread, so rapid repeat taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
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
        // A second call throws. Fields are nulled so the activity's null checks in hideEditButton,
        // showEditButton and onListCleared skip work afterwards. Listeners are removed so the
        // views no longer reference the activity.
        HistoryVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEdit = null;
        target.tvDelete = null;
        target.ivBack = null;

        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
