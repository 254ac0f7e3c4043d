/*
 * Connects the fragment's view fields to its inflated layout and routes clicks on the offline
 * panel, the login button and the retry button to onViewClicked through DebouncingOnClickListener.
 * The constructor must run before the fragment touches its view fields. unbind undoes both steps:
 * it clears the fields and detaches the listeners. Calling unbind a second time throws.
 */
package com.android.xiu.widget.app.videolist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View layoutDefaultView;
  private View btnLoginView;
  private View emptyClickView;
  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
    target.mRgVideo = Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'mRgVideo'", RadioGroup.class);
    target.mRbOtherSetting = Utils.findRequiredViewAsType(source, R.id.rb_other_setting, "field 'mRbOtherSetting'", RadioButton.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    View view;
    // layout_default is both a field and a click source, so it is found once, cast to LinearLayout
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", LinearLayout.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // btn_load_retry has no field in the fragment; the only reference kept is emptyClickView, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_load_retry, "method 'onViewClicked'");
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds null and throws. Afterwards every bound field
   * is null, and fragment code that runs later sees null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideos = null;
    target.mRgVideo = null;
    target.mRbOtherSetting = null;
    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mLayoutLogin = null;
    target.mTvLogin = null;
    target.mBtnLogin = null;
    target.mLayoutEmpty = null;
    target.mTvEmpty = null;

    // Detaching the listeners stops a retained view from calling back into the fragment after
    // unbinding.
    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
  }
}
