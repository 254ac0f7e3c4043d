/*
 * Assigns the RxErrorHandler to the presenter's package-visible field used by its subscribers.
 */
package com.android.xiu.widget.app.minebzlist;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BzListPresenterInjector {


  public static void setRxErrorHandler(BzListPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
