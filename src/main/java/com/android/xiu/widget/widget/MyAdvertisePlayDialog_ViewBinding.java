/*
 * Binds MyAdvertisePlayDialog's player view, cover image and go button into its fields, and wires
 * the go, close and skip buttons to its onViewClicked method; unbind reverses both. Each lookup
 * throws if its id is missing from the source view, so the layout must contain all of them.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranolin.widget.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MyAdvertisePlayDialog_ViewBinding implements Unbinder {
  private MyAdvertisePlayDialog target;

  private View goView;

  private View closeView;

  private View skipView;

  @UiThread
  public MyAdvertisePlayDialog_ViewBinding(MyAdvertisePlayDialog target, View source) {
    this.target = target;

    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", SimpleDraweeView.class);
    View view;
    // The go button is both a field and a click source, so it is looked up once and then cast to
    // TextView, which throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View closeView;
    // The close button's id comes from com.beizi.ad.R, which matches the id the dialog compares
    // against.
    closeView = Utils.findRequiredView(source, com.beizi.ad.R.id.iv_close, "method 'onViewClicked'");
    this.closeView = closeView;
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View skipView;
    skipView = Utils.findRequiredView(source, R.id.tv_go_skip, "method 'onViewClicked'");
    this.skipView = skipView;
    skipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before the field is nulled, so its view fields can still be
    // cleared; a second unbind throws.
    MyAdvertisePlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mImageCover = null;
    target.mTvGo = null;

    goView.setOnClickListener(null);
    goView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
