/*
 * Looks up the rank and content TextViews of a HotWordListAdapter.HotListHolder by id on
 * construction and clears them in unbind. A missing or wrongly typed view fails at lookup with the
 * field named in the message. The stored holder is nulled first, so a second unbind throws
 * IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class HotWordListAdapter$HotListHolder_ViewBinding implements Unbinder {
  private HotWordListAdapter.HotListHolder holder;

  @UiThread
  public HotWordListAdapter$HotListHolder_ViewBinding(HotWordListAdapter.HotListHolder target,
      View source) {
    this.holder = target;

    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordListAdapter.HotListHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mPositionTv = null;
    holder.mContentTv = null;
  }
}
