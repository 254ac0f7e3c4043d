/*
 * Sets the error handler on a VrbtListPresenter by writing straight to its package-visible field,
 * with no null check.
 */
package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class VrbtListPresenterMembersInjector {

  public VrbtListPresenterMembersInjector() {
  }

  public static void injectErrorHandler(VrbtListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
