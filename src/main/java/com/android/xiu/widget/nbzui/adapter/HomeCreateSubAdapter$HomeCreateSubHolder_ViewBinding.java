/*
 * Connects the two containers and two image views of a production cell to
 * HomeCreateSubAdapter.HomeCreateSubHolder, and clears those fields on unbind.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeCreateSubAdapter$HomeCreateSubHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private HomeCreateSubAdapter.HomeCreateSubHolder target;

    @UiThread
    public HomeCreateSubAdapter$HomeCreateSubHolder_ViewBinding(HomeCreateSubAdapter.HomeCreateSubHolder target, View source) {
        this.target = target;

        // Both container pairs are required views, so the layout must contain the regular and the
        // square variant even though only one is shown at a time.
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", RelativeLayout.class);
        target.clContainerSquare = Utils.findRequiredViewAsType(source, R.id.cl_container_square, "field 'clContainerSquare'", RelativeLayout.class);
        target.ivProduction = Utils.findRequiredViewAsType(source, R.id.iv_production, "field 'ivProduction'", SimpleDraweeView.class);
        target.ivProductionSquare = Utils.findRequiredViewAsType(source, R.id.iv_production_square, "field 'ivProductionSquare'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCreateSubAdapter.HomeCreateSubHolder target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all four view references held by the holder.
        target.clContainer = null;
        target.clContainerSquare = null;
        target.ivProduction = null;
        target.ivProductionSquare = null;
    }
}
