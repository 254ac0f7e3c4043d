/*
 * Writes the error handler into a JalnoNorPresenter's package-visible field, which its constructor
 * leaves unset.
 */
package com.android.xiu.widget.app.wallpaper.qr;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JalnoNorPresenter_MembersInjector {
  public static void injectErrorHandler(JalnoNorPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
