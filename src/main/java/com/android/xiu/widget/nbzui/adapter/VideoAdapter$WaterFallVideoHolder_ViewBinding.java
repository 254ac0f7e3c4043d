/*
 * Wires a VideoAdapter.WaterFallVideoHolder's category icon and its enclosing layout to views
 * under the row's root view. The constraint_layout id must resolve to a RelativeLayout, because
 * the lookup checks the class and throws otherwise. bindData later reads this view's layout params
 * to size the icon. unbind nulls both fields and the target, and calling it again throws
 * IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoAdapter$WaterFallVideoHolder_ViewBinding implements Unbinder {
    private VideoAdapter.WaterFallVideoHolder target;

    @UiThread
    public VideoAdapter$WaterFallVideoHolder_ViewBinding(VideoAdapter.WaterFallVideoHolder waterFallVideoHolder, View rootView) {
        this.target = waterFallVideoHolder;
        waterFallVideoHolder.ivCategoryIcon = Utils.findRequiredViewAsType(rootView, R.id.iv_category_icon, "field 'ivCategoryIcon'", SimpleDraweeView.class);
        waterFallVideoHolder.constraintLayout = Utils.findRequiredViewAsType(rootView, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        VideoAdapter.WaterFallVideoHolder waterFallVideoHolder = this.target;
        if (waterFallVideoHolder != null) {
            this.target = null;
            waterFallVideoHolder.ivCategoryIcon = null;
            waterFallVideoHolder.constraintLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
