/*
 * Sets the presenter's package-private rxErrorHandler from outside its constructor; it must run
 * before the presenter starts any request, since each subscriber is built with that field.
 */
package com.android.xiu.widget.app.create.recommend.operation;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateOperationPresenter_RxErrorHandlerInjector {
  public static void injectRxErrorHandler(TemplateOperationPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
