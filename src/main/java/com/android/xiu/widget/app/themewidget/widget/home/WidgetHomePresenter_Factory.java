package com.android.xiu.widget.app.themewidget.widget.home;

import dh.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WidgetHomePresenter on every get(); nothing is cached here.
 */
public final class WidgetHomePresenter_Factory implements b_2<WidgetHomePresenter> {
  private final eh.a_2<WidgetHomeContract.Model> modelProvider;

  private final eh.a_2<WidgetHomeContract.View> rootViewProvider;

  private final eh.a_2<RxErrorHandler> mErrorHandlerProvider;

  public WidgetHomePresenter_Factory(eh.a_2<WidgetHomeContract.Model> modelProvider,
      eh.a_2<WidgetHomeContract.View> rootViewProvider,
      eh.a_2<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetHomePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetHomePresenter_Factory create(eh.a_2<WidgetHomeContract.Model> modelProvider,
      eh.a_2<WidgetHomeContract.View> rootViewProvider,
      eh.a_2<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetHomePresenter newWidgetHomePresenter(WidgetHomeContract.Model model,
      WidgetHomeContract.View rootView) {
    // Does not set mErrorHandler; a presenter from this path has no error handler until someone
    // injects it.
    return new WidgetHomePresenter(model, rootView);
  }

  public static WidgetHomePresenter provideInstance(
      eh.a_2<WidgetHomeContract.Model> modelProvider,
      eh.a_2<WidgetHomeContract.View> rootViewProvider,
      eh.a_2<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs first and the error handler is written afterwards, so the presenter
    // constructor cannot use mErrorHandler.
    WidgetHomePresenter instance = new WidgetHomePresenter(modelProvider.get(), rootViewProvider.get());
    WidgetHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }
}
