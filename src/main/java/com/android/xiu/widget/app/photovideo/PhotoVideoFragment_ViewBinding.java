/*
 * Binds a PhotoVideoFragment's fields and click handling to views found under a root view, and
 * releases them again. The constructor looks up each id in source and stores the cast view into
 * the matching fragment field where there is one. It gives every clickable view a debouncing
 * listener that forwards to target.onClick, so the fragment tells clicks apart by the view it
 * receives. Each view given a listener is also kept in a field here, because unbind needs it to
 * detach that listener. unbind must follow construction and run only once; it clears the
 * fragment's fields, the listeners and this object's references.
 */
package com.android.xiu.widget.app.photovideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PhotoVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private PhotoVideoFragment target;

  private View layoutContainerView;

  private View titleView;

  private View layoutTitleHintView;

  private View setVideoView;

  private View setWallpaperView;

  private View weChatSkinView;

  private View textLockScreenView;

  /**
   * The numbered fields hold views bound only for clicks, with no matching field on the fragment;
   * unbind is their only reader.
   */
  private View clickView2131232378;

  private View clickView2131233358;

  private View clickView2131233138;

  private View clickView2131232389;

  private View clickView2131232335;

  private View clickView2131231365;

  private View clickView2131232425;

  @UiThread
  public PhotoVideoFragment_ViewBinding(final PhotoVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method in its
    // message, and castView then checks the type. A layout change that drops or retypes this view
    // therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer' and method 'onClick'");
    target.mLayoutContainer = Utils.castView(view, R.id.layout_container, "field 'mLayoutContainer'", RelativeLayout.class);
    layoutContainerView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, and that
    // guard is shared by all debounced views, so two quick taps on different views reach onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_hint, "field 'mLayoutTitleHint' and method 'onClick'");
    target.mLayoutTitleHint = Utils.castView(view, R.id.layout_title_hint, "field 'mLayoutTitleHint'", LinearLayout.class);
    layoutTitleHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are looked up and type-checked in one step and get no listener, so unbind
    // only has to null their fragment fields.
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'mLayoutMenu'", RelativeLayout.class);
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate, "field 'mLayoutOperate'", LinearLayout.class);
    target.mLayoutSetOperation = Utils.findRequiredViewAsType(source, R.id.layout_set_operation, "field 'mLayoutSetOperation'", LinearLayout.class);
    target.mLayoutSavePublish = Utils.findRequiredViewAsType(source, R.id.layout_save_publish, "field 'mLayoutSavePublish'", LinearLayout.class);
    // Same pattern as the first three, a fragment field plus click forwarding; all four text views
    // below route to the single onClick.
    view = Utils.findRequiredView(source, R.id.tv_set_video, "field 'mTvSetVideo' and method 'onClick'");
    target.mTvSetVideo = Utils.castView(view, R.id.tv_set_video, "field 'mTvSetVideo'", TextView.class);
    setVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_wallpaper, "field 'mTvSetWallpaper' and method 'onClick'");
    target.mTvSetWallpaper = Utils.castView(view, R.id.tv_set_wallpaper, "field 'mTvSetWallpaper'", TextView.class);
    setWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin' and method 'onClick'");
    target.mTvWeChatSkin = Utils.castView(view, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin'", TextView.class);
    weChatSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen' and method 'onClick'");
    target.mTvTextLockScreen = Utils.castView(view, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen'", TextView.class);
    textLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on only a listener is attached; the view is kept in a numbered field purely so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.layout_save_draft, "method 'onClick'");
    clickView2131232378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    clickView2131233358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_title, "method 'onClick'");
    clickView2131233138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lock_tip, "method 'onClick'");
    clickView2131232389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lock_screen, "method 'onClick'");
    clickView2131232335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon's click reaches the fragment's onClick like every other view, so its handling
    // lives there.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    clickView2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallpaper, "method 'onClick'");
    clickView2131232425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each of the thirteen bound fields stops the fragment from holding views of a layout
    // that is being released.
    target.mLayoutContainer = null;
    target.mTvTitle = null;
    target.mLayoutTitleHint = null;
    target.mIvPause = null;
    target.mTXCloudVideoView = null;
    target.mLayoutMenu = null;
    target.mLayoutOperate = null;
    target.mLayoutSetOperation = null;
    target.mLayoutSavePublish = null;
    target.mTvSetVideo = null;
    target.mTvSetWallpaper = null;
    target.mTvWeChatSkin = null;
    target.mTvTextLockScreen = null;

    // Listeners are removed before the references are dropped, since each listener captures target
    // and would otherwise keep the fragment reachable from the view.
    layoutContainerView.setOnClickListener(null);
    layoutContainerView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    layoutTitleHintView.setOnClickListener(null);
    layoutTitleHintView = null;
    setVideoView.setOnClickListener(null);
    setVideoView = null;
    setWallpaperView.setOnClickListener(null);
    setWallpaperView = null;
    weChatSkinView.setOnClickListener(null);
    weChatSkinView = null;
    textLockScreenView.setOnClickListener(null);
    textLockScreenView = null;
    clickView2131232378.setOnClickListener(null);
    clickView2131232378 = null;
    clickView2131233358.setOnClickListener(null);
    clickView2131233358 = null;
    clickView2131233138.setOnClickListener(null);
    clickView2131233138 = null;
    clickView2131232389.setOnClickListener(null);
    clickView2131232389 = null;
    clickView2131232335.setOnClickListener(null);
    clickView2131232335 = null;
    clickView2131231365.setOnClickListener(null);
    clickView2131231365 = null;
    // This is the last of the fourteen listener views, matching the fourteen setOnClickListener
    // calls in the constructor.
    clickView2131232425.setOnClickListener(null);
    clickView2131232425 = null;
  }
}
