/*
 * Writes four dependencies straight into a RingHomePresenter's package-visible fields, one static
 * method per field: an AppManager stored as repository, the Application, the error handler and an
 * ImageLoader stored as cache. Each method sets only its own field and does no null check, so the
 * methods can be called in any order.
 */
package com.android.ring.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class RingHomePresenterMembersInjector {

  public RingHomePresenterMembersInjector() {
  }

  public static void injectRepository(RingHomePresenter instance, AppManager repository) {
    instance.repository = repository;
  }

  public static void injectApplication(RingHomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(RingHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectCache(RingHomePresenter instance, ImageLoader cache) {
    instance.cache = cache;
  }
}
