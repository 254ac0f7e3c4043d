/*
 * Sets the presenter's package-visible mErrorHandler field from outside. This is how
 * FunnyHomePresenter gets the handler it passes to each request's subscriber.
 */
package com.android.xiu.widget.app.funny;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyHomePresenter_MembersInjector {

  public static void injectMErrorHandler(FunnyHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
