/*
 * Assigns a presenter's errorHandler field after the presenter has been constructed.
 */
package com.android.xiu.widget.app.more;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreFunctionPresenterMembersInjector {
  public static void injectErrorHandler(MoreFunctionPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
