/*
 * Static setter that gives UserInfoPresenter the RxErrorHandler its subscriber uses; onDestroy
 * nulls it again.
 */
package com.android.xiu.widget.app.account.userinfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_MembersInjector {
  public static void injectRxErrorHandler(UserInfoPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
