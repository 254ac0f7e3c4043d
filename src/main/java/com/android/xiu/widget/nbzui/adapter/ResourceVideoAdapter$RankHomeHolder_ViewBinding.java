/*
 * Binds the single cover image of a ResourceVideoAdapter.RankHomeHolder from the thumbnail id of
 * its item view and nulls it on unbind. findRequiredViewAsType throws if that view is missing or
 * is not a SimpleDraweeView.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ResourceVideoAdapter$RankHomeHolder_ViewBinding implements Unbinder {
  private ResourceVideoAdapter.RankHomeHolder target;

  @UiThread
  public ResourceVideoAdapter$RankHomeHolder_ViewBinding(ResourceVideoAdapter.RankHomeHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceVideoAdapter.RankHomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind fails the null check instead of repeating
    // the clear.
    this.target = null;

    target.ivVideoCover = null;
  }
}
