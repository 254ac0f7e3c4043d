/*
 * Writes the error handler into the home presenter's field. requestTemplates passes that field to
 * each CodeCheckSubscriber, so it should be set before the first request.
 */
package com.android.xiu.widget.app.wallpaper.qr.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JalnoNorHomePresenter_MembersInjector {
  public static void injectErrorHandler(JalnoNorHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
