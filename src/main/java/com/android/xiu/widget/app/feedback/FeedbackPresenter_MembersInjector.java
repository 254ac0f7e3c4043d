/*
 * Assigns the presenter's rxErrorHandler field after construction, which is why that field is not
 * private.
 */
package com.android.xiu.widget.app.feedback;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenter_MembersInjector {
  public static void injectRxErrorHandler(FeedbackPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
