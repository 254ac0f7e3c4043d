/*
 * Binds the fragment's video view and its two buttons from the inflated layout. Clicks on both
 * buttons go to the fragment's single onViewClicked, which dispatches by view id. The Utils
 * lookups throw when a view is missing or has the wrong type. unbind nulls the fragment fields and
 * detaches the listeners, which is why the fragment null-checks those views; a second unbind
 * throws.
 */
package com.android.xiu.widget.app.wallpaper.diy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DiyWallpaperFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind and used to detect a repeated unbind.
   */
  private DiyWallpaperFragment fragment;

  private View setView;

  private View reSelectView;

  @UiThread
  public DiyWallpaperFragment_ViewBinding(final DiyWallpaperFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.mTvSet, "field 'mTvSet' and method 'onViewClicked'");
    fragment.mTvSet = Utils.castView(view, R.id.mTvSet, "field 'mTvSet'", TextView.class);
    setView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReSelect, "field 'mTvReSelect' and method 'onViewClicked'");
    fragment.mTvReSelect = Utils.castView(view, R.id.mTvReSelect, "field 'mTvReSelect'", TextView.class);
    reSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyWallpaperFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After this the fragment's view fields are null, so any later player or label call in the
    // fragment must go through its null checks.
    target.mTXCloudVideoView = null;
    target.mTvSet = null;
    target.mTvReSelect = null;

    setView.setOnClickListener(null);
    setView = null;
    reSelectView.setOnClickListener(null);
    reSelectView = null;
  }
}
