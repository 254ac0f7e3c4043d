/*
 * Stores the error handler in the presenter's field, which queryImgResult passes to
 * CodeCheckSubscriber.
 */
package com.android.xiu.widget.app.welnotia.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiWaitingPresenter_MembersInjector {
  public static void injectMErrorHandler(AiWaitingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
