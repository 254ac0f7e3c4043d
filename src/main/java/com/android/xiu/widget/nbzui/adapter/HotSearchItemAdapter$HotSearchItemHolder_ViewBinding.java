/*
 * Attaches the row container, rank and keyword views of a HotSearchItemAdapter.HotSearchItemHolder
 * when constructed, and nulls them in unbind. A second call to unbind throws
 * IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class HotSearchItemAdapter$HotSearchItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind.
   */
  private HotSearchItemAdapter.HotSearchItemHolder target;

  @UiThread
  public HotSearchItemAdapter$HotSearchItemHolder_ViewBinding(
      HotSearchItemAdapter.HotSearchItemHolder target, View source) {
    this.target = target;

    // mLlContent is the container whose background the adapter sets for the top-ranked rows.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchItemAdapter.HotSearchItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mTvPosition = null;
    target.mTvContent = null;
  }
}
