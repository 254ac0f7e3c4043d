package com.android.xiu.widget.app.welnotia.style;

import inject.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FendeNoPresenter_MembersInjector
    implements MembersInjector<FendeNoPresenter> {

  /**
   * This is field injection. mErrorHandler stays null until this runs.
   */
  public static void injectMErrorHandler(FendeNoPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
