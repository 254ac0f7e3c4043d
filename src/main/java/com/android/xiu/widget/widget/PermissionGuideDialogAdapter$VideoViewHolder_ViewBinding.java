/*
 * Fills the description text and state icon fields of a permission list row holder, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor is what runs this binding.
 * Both lookups throw if the row layout lacks the id or holds a view of another class.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class PermissionGuideDialogAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private PermissionGuideDialogAdapter.VideoViewHolder target;

    @UiThread
    public PermissionGuideDialogAdapter$VideoViewHolder_ViewBinding(PermissionGuideDialogAdapter.VideoViewHolder target, View source) {
        this.target = target;

        target.tvPermissitonDesc = Utils.findRequiredViewAsType(source, R.id.tv_permissiton_desc, "field 'tvPermissitonDesc'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionGuideDialogAdapter.VideoViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPermissitonDesc = null;
        target.ivState = null;
    }
}
