/*
 * Dagger factory that builds a ThemeDetailPresenter from three providers. The model and root view
 * go to the constructor. The RxErrorHandler is set afterwards through
 * ThemeDetailPresenter_MembersInjector, because the presenter takes it as a field and not as a
 * constructor argument. Each get() resolves all three providers again.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeDetailPresenter_Factory implements Factory<ThemeDetailPresenter> {
  private final Provider<ThemeDetailContract.Model> modelProvider;

  private final Provider<ThemeDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeDetailPresenter_Factory(Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ThemeDetailPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ThemeDetailPresenter provideInstance(
      Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ThemeDetailPresenter instance = new ThemeDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection must follow construction, because the instance has to exist before its
    // mErrorHandler can be assigned.
    ThemeDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ThemeDetailPresenter_Factory create(
      Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without mErrorHandler. A caller using this helper must inject that field
   * separately.
   */
  public static ThemeDetailPresenter newThemeDetailPresenter(ThemeDetailContract.Model model,
      ThemeDetailContract.View rootView) {
    return new ThemeDetailPresenter(model, rootView);
  }
}
