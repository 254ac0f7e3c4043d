/*
 * Generated binding for the contact picker. It assigns the seven annotated views from the layout
 * and sends clicks on cancel, clear-search, sure and back to onViewClick through debouncing
 * listeners. The four clickable views are also kept here so unbind can detach their listeners,
 * including back, which has no field on the activity.
 */
package com.android.xiu.widget.app.selectcontacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.IndexableListView;
import com.beizi.ad.R;

public class SelectContactsActivity_ViewBinding implements Unbinder {
    private SelectContactsActivity target;

    private View btnSureView;

    private View backView;

    private View ivCancelSearchView;

    private View tvCancelView;

    @UiThread
    public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the layout, and the quoted text
        // names the field in the message.
        target.mContactsListView = Utils.findRequiredViewAsType(source, R.id.contacts_list_view, "field 'mContactsListView'", IndexableListView.class);
        // A view that is both a field and a click target is found once, cast to its field type,
        // stored for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not reach
        // onViewClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel_search, "field 'mIvCancelSearch' and method 'onViewClick'");
        target.mIvCancelSearch = Utils.castView(view, R.id.iv_cancel_search, "field 'mIvCancelSearch'", ImageView.class);
        ivCancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Back is only a click target, so it is stored here but never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectContactsActivity target = this.target;
        // A second unbind fails immediately. target is dropped first, then the activity's view
        // fields, then the listeners, so afterwards neither the binding nor the views hold the
        // activity through these references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactsListView = null;
        target.mTvCancel = null;
        target.mTvNumber = null;
        target.mTvTitle = null;
        target.mEtSearch = null;
        target.mIvCancelSearch = null;
        target.mBtnSure = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivCancelSearchView.setOnClickListener(null);
        ivCancelSearchView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
