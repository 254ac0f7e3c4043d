/*
 * Copies eleven views from an inflated item layout into the matching fields of a
 * BzListAdapter.VideoViewHolder, and later clears them again. ButterKnife.bind, called from the
 * holder's constructor, finds this class by the holder's binary name plus _ViewBinding and runs
 * its constructor. unbind undoes that work. The ids and field names here must stay in step with
 * the @BindView annotations on the holder.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BzListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, and that null is how a second
   * unbind call is detected.
   */
  private BzListAdapter.VideoViewHolder target;

  @UiThread
  public BzListAdapter$VideoViewHolder_ViewBinding(BzListAdapter.VideoViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. ButterKnife's Utils
    // throws an IllegalStateException naming the quoted field when the view is absent or of
    // another type, so a layout without any of these ids fails when the holder is built, not on
    // first use.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivDraftCover = Utils.findRequiredViewAsType(source, R.id.iv_draft_cover, "field 'ivDraftCover'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count, "field 'tvDraftCount'", TextView.class);
    target.cvDraft = Utils.findRequiredViewAsType(source, R.id.cv_draft, "field 'cvDraft'", CardView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", RelativeLayout.class);
    target.tvFailedDetails = Utils.findRequiredViewAsType(source, R.id.tv_failed_details, "field 'tvFailedDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BzListAdapter.VideoViewHolder target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable.
    target.ivVideoCover = null;
    target.ivDraftCover = null;
    target.ivPlay = null;
    target.ivDelete = null;
    target.tvDraftCount = null;
    target.cvDraft = null;
    target.cardView = null;
    target.llTitle = null;
    target.tvVideoTitle = null;
    target.llFailed = null;
    target.tvFailedDetails = null;
  }
}
