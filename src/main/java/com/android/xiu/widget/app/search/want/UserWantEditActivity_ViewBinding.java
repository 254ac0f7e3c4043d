/*
 * Generated view binding that fills the activity's annotated fields from the inflated layout and
 * routes clicks on the save and back views to onViewClicked; unbind reverses this. The clicked
 * views are also kept here, because the back view has no field on the activity and unbind still
 * needs it to detach the listener.
 */
package com.android.xiu.widget.app.search.want;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class UserWantEditActivity_ViewBinding implements Unbinder {
    private UserWantEditActivity target;

    private View backView;

    private View tvSaveView;

    @UiThread
    public UserWantEditActivity_ViewBinding(final UserWantEditActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the layout, and the quoted text
        // names the field in the error message.
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The save view is both a field and a click target, so it is found once, cast to TextView,
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not reach
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        UserWantEditActivity target = this.target;
        // A second unbind fails immediately; target is nulled first, so after this call the
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDescription = null;
        target.tvModel = null;
        target.tvCount = null;
        target.tvSave = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
