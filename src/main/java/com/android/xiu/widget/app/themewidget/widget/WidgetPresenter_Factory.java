/*
 * Builds WidgetPresenter instances for injection in two steps: construct with a model and a view
 * from their providers, then set mErrorHandler through WidgetPresenter_MembersInjector. get and
 * provideInstance do both steps. newWidgetPresenter only constructs, leaving mErrorHandler null
 * until an injector sets it. create wraps the three providers in a new factory.
 */
package com.android.xiu.widget.app.themewidget.widget;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WidgetPresenter_Factory implements Factory<WidgetPresenter> {
  private final Provider<WidgetContract.Model> modelProvider;

  private final Provider<WidgetContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetPresenter_Factory(Provider<WidgetContract.Model> modelProvider,
      Provider<WidgetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetPresenter provideInstance(Provider<WidgetContract.Model> modelProvider,
      Provider<WidgetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    WidgetPresenter instance = new WidgetPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set after the constructor returns, so it is null during construction.
    // doQueryWidgetList reads it only when it subscribes.
    WidgetPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static WidgetPresenter_Factory create(Provider<WidgetContract.Model> modelProvider,
      Provider<WidgetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetPresenter newWidgetPresenter(WidgetContract.Model model,
      WidgetContract.View rootView) {
    return new WidgetPresenter(model, rootView);
  }
}
