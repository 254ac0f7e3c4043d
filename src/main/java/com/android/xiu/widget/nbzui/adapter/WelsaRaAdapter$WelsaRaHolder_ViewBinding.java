package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

/**
 * Binds the holder's views by id; a missing view, or one of another type, throws while the holder
 * is being built.
 */
public class WelsaRaAdapter$WelsaRaHolder_ViewBinding implements Unbinder {
  private WelsaRaAdapter.WelsaRaHolder target;

  @UiThread
  public WelsaRaAdapter$WelsaRaHolder_ViewBinding(
      WelsaRaAdapter.WelsaRaHolder target, View source) {
    this.target = target;

    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    target.mTvRankMore = Utils.findRequiredViewAsType(source, R.id.tv_rank_more, "field 'mTvRankMore'", TextView.class);
    target.mTvRankImage = Utils.findRequiredViewAsType(source, R.id.tv_rank_image, "field 'mTvRankImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelsaRaAdapter.WelsaRaHolder target = this.target;
    // A second unbind throws; clearing the fields drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRankName = null;
    target.mTvRankMore = null;
    target.mTvRankImage = null;
  }
}
