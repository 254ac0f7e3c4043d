/*
 * Dagger factory that builds a WidgetHomePresenter from three providers. The model and view are
 * passed to the constructor, and the RxErrorHandler is assigned afterward through
 * WidgetHomePresenter_MembersInjector. Callers can get an instance through get, the static create,
 * or provideInstance directly. Each call yields a new presenter, because nothing is cached here.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WidgetHomePresenter_Factory implements Factory<WidgetHomePresenter> {
  private final javax.inject.Provider<WidgetHomeContract.Model> modelProvider;

  private final javax.inject.Provider<WidgetHomeContract.View> rootViewProvider;

  private final javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetHomePresenter_Factory(javax.inject.Provider<WidgetHomeContract.Model> modelProvider,
      javax.inject.Provider<WidgetHomeContract.View> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetHomePresenter get() {
    // Delegates to provideInstance, so each get pulls fresh values from all three providers and
    // returns a separate presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetHomePresenter_Factory create(javax.inject.Provider<WidgetHomeContract.Model> modelProvider,
      javax.inject.Provider<WidgetHomeContract.View> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs the presenter without injecting mErrorHandler, so callers on this path must inject
   * it themselves, for example through WidgetHomePresenter_MembersInjector.injectMErrorHandler.
   */
  public static WidgetHomePresenter newWidgetHomePresenter(WidgetHomeContract.Model model,
      WidgetHomeContract.View rootView) {
    return new WidgetHomePresenter(model, rootView);
  }

  public static WidgetHomePresenter provideInstance(
      javax.inject.Provider<WidgetHomeContract.Model> modelProvider,
      javax.inject.Provider<WidgetHomeContract.View> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider) {
    WidgetHomePresenter instance = new WidgetHomePresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection runs after construction, so the presenter's constructor cannot rely on
    // mErrorHandler being set.
    WidgetHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }
}
