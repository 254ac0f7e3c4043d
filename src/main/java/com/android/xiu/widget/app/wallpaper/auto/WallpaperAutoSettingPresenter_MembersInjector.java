package com.android.xiu.widget.app.wallpaper.auto;

import injection.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperAutoSettingPresenter_MembersInjector
    implements MembersInjector<WallpaperAutoSettingPresenter> {
  /**
   * Sets the handler on an already constructed presenter. It is only read when loadPage
   * subscribes.
   */
  public static void injectRxErrorHandler(WallpaperAutoSettingPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
