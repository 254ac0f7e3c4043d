/*
 * Sets HotWordPresenter's package-private errorHandler field, which the presenter's subscribers
 * read.
 */
package com.android.xiu.widget.app.search.hotword;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotWordPresenterInjector {
  public static void injectErrorHandler(HotWordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
