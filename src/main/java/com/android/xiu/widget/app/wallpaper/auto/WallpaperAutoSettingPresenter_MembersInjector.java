package com.android.xiu.widget.app.wallpaper.auto;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the presenter's package-private rxErrorHandler field, which is the only field this injector
 * fills.
 */
public final class WallpaperAutoSettingPresenter_MembersInjector {
  public static void injectRxErrorHandler(WallpaperAutoSettingPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
