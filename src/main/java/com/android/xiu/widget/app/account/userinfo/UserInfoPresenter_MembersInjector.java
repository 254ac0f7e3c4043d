package com.android.xiu.widget.app.account.userinfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ch.b_2;

/**
 * Sets the error handler that every CodeCheckSubscriber in the presenter receives.
 */
public final class UserInfoPresenter_MembersInjector implements b_2<UserInfoPresenter> {
  public static void injectRxErrorHandler(UserInfoPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
