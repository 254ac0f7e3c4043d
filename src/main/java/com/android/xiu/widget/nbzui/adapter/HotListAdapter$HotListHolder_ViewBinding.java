/*
 * Binds the rank and text views of a HotListAdapter.HotListHolder when constructed and clears them
 * in unbind, which may be called only once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class HotListAdapter$HotListHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the repeated-unbind check tests exactly this null.
   */
  private HotListAdapter.HotListHolder target;

  @UiThread
  public HotListAdapter$HotListHolder_ViewBinding(HotListAdapter.HotListHolder target, View source) {
    this.target = target;

    // Throws if tv_position is absent from the source or is not a TextView.
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotListAdapter.HotListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositionTv = null;
    target.mContentTv = null;
  }
}
