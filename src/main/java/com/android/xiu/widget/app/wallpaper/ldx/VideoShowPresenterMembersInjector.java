/*
 * Assigns the injected `RxErrorHandler` to the presenter's package-private `errorHandler` field.
 */
package com.android.xiu.widget.app.wallpaper.ldx;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoShowPresenterMembersInjector {
  public static void injectErrorHandler(VideoShowPresenter instance, RxErrorHandler anErrorHandler) {
    instance.errorHandler = anErrorHandler;
  }
}
