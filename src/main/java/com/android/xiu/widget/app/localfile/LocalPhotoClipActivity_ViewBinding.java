/*
 * Binds the crop activity's views and clicks with Butter Knife. The constructor looks up each
 * required view in source, assigns it to the activity's field and points the four buttons at
 * onViewClicked. unbind clears those fields and listeners. The button views are also kept here so
 * unbind can detach their listeners after the activity's fields are cleared.
 */
package com.android.xiu.widget.app.localfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class LocalPhotoClipActivity_ViewBinding implements Unbinder {
  private LocalPhotoClipActivity target;

  private View viewIvBack;

  private View viewTvBefore;

  private View viewTvNext;

  private View viewTvComplete;

  @UiThread
  public LocalPhotoClipActivity_ViewBinding(final LocalPhotoClipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout and the title have no click handler, so they are only looked up and cast to their
    // types.
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.clip_image_layout, "field 'mClipImageLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'mTvBefore' and method 'onViewClicked'");
    target.mTvBefore = Utils.castView(view, R.id.tv_before, "field 'mTvBefore'", TextView.class);
    viewTvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalPhotoClipActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mClipImageLayout = null;
    target.mTvTitle = null;
    target.mTvBefore = null;
    target.mTvNext = null;
    target.mTvComplete = null;

    // Clearing the listeners drops the views' references to the activity through these callbacks.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBefore.setOnClickListener(null);
    viewTvBefore = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
