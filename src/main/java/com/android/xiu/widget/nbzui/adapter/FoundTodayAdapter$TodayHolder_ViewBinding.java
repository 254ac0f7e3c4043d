/*
 * Connects the single cover image view of a FoundTodayAdapter.TodayHolder to its field and sets it
 * to null on unbind. The constructor runs from ButterKnife.bind in the holder constructor. It
 * throws IllegalStateException if iv_today_icon is missing or is not a SimpleDraweeView, and a
 * second unbind throws too.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoundTodayAdapter$TodayHolder_ViewBinding implements Unbinder {
  private FoundTodayAdapter.TodayHolder target;

  @UiThread
  public FoundTodayAdapter$TodayHolder_ViewBinding(FoundTodayAdapter.TodayHolder target,
      View source) {
    this.target = target;

    target.mIvTodayIcon = Utils.findRequiredViewAsType(source, R.id.iv_today_icon, "field 'mIvTodayIcon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundTodayAdapter.TodayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTodayIcon = null;
  }
}
