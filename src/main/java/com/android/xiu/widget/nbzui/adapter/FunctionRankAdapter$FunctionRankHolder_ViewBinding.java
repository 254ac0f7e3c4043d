/*
 * Links a FunctionRankHolder to its row views. ButterKnife.bind in the holder's constructor
 * creates this object, and its constructor fills the holder's three view fields from the inflated
 * item. unbind later nulls those fields and may run only once per binding.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class FunctionRankAdapter$FunctionRankHolder_ViewBinding implements Unbinder {
  private FunctionRankAdapter.FunctionRankHolder target;

  @UiThread
  public FunctionRankAdapter$FunctionRankHolder_ViewBinding(
      FunctionRankAdapter.FunctionRankHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it, so a missing id or a wrong view
    // class fails when the holder is built, not on first use.
    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    target.mTvRankMore = Utils.findRequiredViewAsType(source, R.id.tv_rank_more, "field 'mTvRankMore'", TextView.class);
    target.mTvRankImage = Utils.findRequiredViewAsType(source, R.id.tv_rank_image, "field 'mTvRankImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionRankAdapter.FunctionRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mTvRankName = null;
    target.mTvRankMore = null;
    target.mTvRankImage = null;
  }
}
