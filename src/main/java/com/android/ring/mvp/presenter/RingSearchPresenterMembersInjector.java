/*
 * Sets the error handler on a RingSearchPresenter by writing straight to its package-visible
 * field, with no null check.
 */
package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class RingSearchPresenterMembersInjector {

  public RingSearchPresenterMembersInjector() {
  }

  public static void injectErrorHandler(RingSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
