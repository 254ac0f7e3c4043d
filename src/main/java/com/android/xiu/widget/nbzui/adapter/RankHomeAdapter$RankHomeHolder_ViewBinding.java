package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Looks up all nine views of a rank row. Each is required, so a layout missing any id, or holding
 * a different view type there, throws when the holder is created.
 */
public class RankHomeAdapter$RankHomeHolder_ViewBinding implements Unbinder {
  private RankHomeAdapter.RankHomeHolder target;

  @UiThread
  public RankHomeAdapter$RankHomeHolder_ViewBinding(RankHomeAdapter.RankHomeHolder target,
      View source) {
    this.target = target;

    target.mTvPosition = Utils.findRequiredViewAsType(source, 2131233347, "field 'mTvPosition'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHotNum = Utils.findRequiredViewAsType(source, 2131233241, "field 'mTvHotNum'", TextView.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, 2131231588, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.cvVideo1 = Utils.findRequiredViewAsType(source, 2131231103, "field 'cvVideo1'", CardView.class);
    target.ivVideoCover1 = Utils.findRequiredViewAsType(source, 2131231589, "field 'ivVideoCover1'", SimpleDraweeView.class);
    target.cvVideo2 = Utils.findRequiredViewAsType(source, 2131231104, "field 'cvVideo2'", CardView.class);
    target.ivVideoCover2 = Utils.findRequiredViewAsType(source, 2131231590, "field 'ivVideoCover2'", SimpleDraweeView.class);
    target.mTvVideoSize = Utils.findRequiredViewAsType(source, 2131233592, "field 'mTvVideoSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHomeAdapter.RankHomeHolder target = this.target;
    // Each binding may be unbound only once. A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mTvPosition = null;
    target.mTvTitle = null;
    target.mTvHotNum = null;
    target.ivVideoCover = null;
    target.cvVideo1 = null;
    target.ivVideoCover1 = null;
    target.cvVideo2 = null;
    target.ivVideoCover2 = null;
    target.mTvVideoSize = null;
  }
}
