package com.android.xiu.widget.app.feedback;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenter_MembersInjector implements b_2<FeedbackPresenter> {
  /**
   * Sets the presenter's package-visible handler field after construction.
   */
  public static void injectRxErrorHandler(FeedbackPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
