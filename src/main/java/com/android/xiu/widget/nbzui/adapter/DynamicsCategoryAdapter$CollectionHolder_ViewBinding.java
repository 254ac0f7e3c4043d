/*
 * Connects the icon and title views of a DynamicsCategoryAdapter.CollectionHolder to its fields
 * and sets them to null on unbind. ButterKnife.bind in the holder constructor reaches this class
 * by name. The constructor throws IllegalStateException if the row layout lacks either id or holds
 * a view of another type there.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DynamicsCategoryAdapter$CollectionHolder_ViewBinding implements Unbinder {
  private DynamicsCategoryAdapter.CollectionHolder target;

  @UiThread
  public DynamicsCategoryAdapter$CollectionHolder_ViewBinding(
      DynamicsCategoryAdapter.CollectionHolder target, View source) {
    this.target = target;

    target.mIvCollectionIcon = Utils.findRequiredViewAsType(source, R.id.iv_collection_icon, "field 'mIvCollectionIcon'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsCategoryAdapter.CollectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mIvCollectionIcon = null;
    target.mTvTitle = null;
  }
}
