/*
 * Connects the five views of a creator row to the fields of HomeCreateAdapter.HomeCreateHolder,
 * and clears those fields again on unbind.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.image.CircleImageView;

public class HomeCreateAdapter$HomeCreateHolder_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private HomeCreateAdapter.HomeCreateHolder target;

    @UiThread
    public HomeCreateAdapter$HomeCreateHolder_ViewBinding(HomeCreateAdapter.HomeCreateHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // inflated layout or the view has a different type, so a layout change breaks binding
        // immediately.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        target.mRvProduction = Utils.findRequiredViewAsType(source, R.id.rv_production, "field 'mRvProduction'", RecyclerView.class);
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCreateAdapter.HomeCreateHolder target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvDes = null;
        target.mRvProduction = null;
        target.mTvDownload = null;
    }
}
