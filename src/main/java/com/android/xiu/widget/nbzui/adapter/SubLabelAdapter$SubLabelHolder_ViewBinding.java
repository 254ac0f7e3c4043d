/*
 * Binds SubLabelHolder's name field to its TextView in the item view and nulls it on unbind. A
 * second unbind throws because target is already cleared.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class SubLabelAdapter$SubLabelHolder_ViewBinding implements Unbinder {
  private SubLabelAdapter.SubLabelHolder target;

  @UiThread
  public SubLabelAdapter$SubLabelHolder_ViewBinding(SubLabelAdapter.SubLabelHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when the layout lacks this id or the view is not a TextView.
    target.mTvSubLabelName = Utils.findRequiredViewAsType(source, R.id.tv_sub_label_name, "field 'mTvSubLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLabelAdapter.SubLabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubLabelName = null;
  }
}
