package com.android.xiu.widget.app.welnotia.draw;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelnoTiaHomePresenter_MembersInjector {

  /**
   * This is field injection. mErrorHandler stays null until this runs.
   */
  public static void injectMErrorHandler(WelnoTiaHomePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
