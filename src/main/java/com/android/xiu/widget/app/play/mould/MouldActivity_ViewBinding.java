/*
 * Binds MouldActivity's album label and sends clicks on it and on btn_back to onViewClick, which
 * tells them apart by view id. unbind clears the label field and both listeners. It throws
 * IllegalStateException if it is called again.
 */
package com.android.xiu.widget.app.play.mould;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class MouldActivity_ViewBinding implements Unbinder {
  private MouldActivity target;

  private View albumView;

  private View backView;

  @UiThread
  public MouldActivity_ViewBinding(final MouldActivity target, View source) {
    this.target = target;

    View view;
    // tv_album is both a field and a click target, so one lookup feeds both. btn_back gets only a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'mTvAlbum' and method 'onViewClick'");
    target.mTvAlbum = Utils.castView(view, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    backView = view;
    // The debounced listener ignores a click that follows another too closely, so a double tap
    // triggers only one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MouldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTvAlbum is the only field to clear; the back button was held in backView just so its
    // listener could be removed here.
    target.mTvAlbum = null;

    albumView.setOnClickListener(null);
    albumView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
