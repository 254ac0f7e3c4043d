/*
 * Writes an RxErrorHandler into a presenter's package-private errorHandler field, which
 * queryVideos then passes to its subscriber.
 */
package com.android.xiu.widget.app.setskin.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SkinListPresenter_MembersInjector {
  public static void injectErrorHandler(SkinListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
