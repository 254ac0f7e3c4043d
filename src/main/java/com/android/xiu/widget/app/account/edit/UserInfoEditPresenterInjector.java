/*
 * Assigns the four package-private dependencies of UserInfoEditPresenter, one static setter each,
 * so they may be called in any order.
 */
package com.android.xiu.widget.app.account.edit;

import com.jess.arms.integration.AppManager;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoEditPresenterInjector {
  /**
   * Each method writes a single field without checks, so a null argument is stored as given and a
   * second call replaces the earlier value.
   */
  public static void injectAppManager(UserInfoEditPresenter userInfoEditPresenter,
      AppManager appManager) {
    userInfoEditPresenter.appManager = appManager;
  }

  public static void injectApplication(UserInfoEditPresenter userInfoEditPresenter,
      Application application) {
    userInfoEditPresenter.application = application;
  }

  public static void injectErrorHandler(UserInfoEditPresenter userInfoEditPresenter,
      RxErrorHandler errorHandler) {
    userInfoEditPresenter.errorHandler = errorHandler;
  }

  public static void injectServiceCache(UserInfoEditPresenter userInfoEditPresenter,
      ImageLoader serviceCache) {
    userInfoEditPresenter.serviceCache = serviceCache;
  }
}
