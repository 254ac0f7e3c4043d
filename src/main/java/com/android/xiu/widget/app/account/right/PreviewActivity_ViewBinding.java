/*
 * Connects PreviewActivity to its inflated layout. The constructor looks up each required id under
 * source, stores the views in the activity's fields and routes clicks on ivBack and btnConfirm to
 * the activity's onClick. unbind reverses every assignment and listener, and it can run only once.
 */
package com.android.xiu.widget.app.account.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PreviewActivity target;

  /**
   * The confirm button has no field in the activity, so this reference exists only so that unbind
   * can detach its listener.
   */
  private View confirmView;

  private View backView;

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutPreview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'mLayoutPreview'", RelativeLayout.class);
    target.mIvCallRefuse = Utils.findRequiredViewAsType(source, R.id.iv_call_refuse, "field 'mIvCallRefuse'", SimpleDraweeView.class);
    target.mIvCallAnswer = Utils.findRequiredViewAsType(source, R.id.iv_call_answer, "field 'mIvCallAnswer'", SimpleDraweeView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // A second call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLayoutPreview = null;
    target.mIvCallRefuse = null;
    target.mIvCallAnswer = null;
    target.mVideoView = null;

    // Removing the listeners releases the anonymous listeners that capture the target activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
