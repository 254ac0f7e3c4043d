/*
 * Connects the icon and name views of a function cell to HomeFunctionAdapter.HomeFunctionHolder,
 * and clears them on unbind.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionAdapter$HomeFunctionHolder_ViewBinding implements Unbinder {
    private HomeFunctionAdapter.HomeFunctionHolder target;

    @UiThread
    public HomeFunctionAdapter$HomeFunctionHolder_ViewBinding(HomeFunctionAdapter.HomeFunctionHolder target, View source) {
        this.target = target;

        // Both views are required; a missing id or a different view type fails with an exception
        // naming the field.
        target.mIvFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'mIvFunctionIcon'", SimpleDraweeView.class);
        target.mTvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'mTvFunctionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFunctionAdapter.HomeFunctionHolder target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFunctionIcon = null;
        target.mTvFunctionName = null;
    }
}
