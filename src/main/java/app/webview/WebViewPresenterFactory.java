/*
 * Builds WebViewPresenter objects for dependency injection. The WebViewService and WebViewView
 * providers supply the constructor arguments. WebViewPresenterInjector then sets the error
 * handler, Application, image loader and app manager, in that order. get() passes the six stored
 * providers to the static providePresenter, while create() wraps them in a new factory without
 * calling any. Every get() builds a new presenter and calls each provider exactly once.
 */
package app.webview;

import android.app.Application;

import com.android.xiu.widget.app.webview.WebViewPresenter;
import com.android.xiu.widget.app.webview.WebViewPresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class WebViewPresenterFactory implements Factory<WebViewPresenter> {
  /**
   * Held as providers so that values are looked up only at the moment a presenter is built.
   */
  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<WebViewView> webViewViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WebViewPresenterFactory(
      Provider<WebViewService> webViewServiceProvider,
      Provider<WebViewView> webViewViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.webViewServiceProvider = webViewServiceProvider;
    this.webViewViewProvider = webViewViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No memoization: each call returns a distinct presenter, with its dependencies resolved at call
   * time.
   */
  @Override
  public WebViewPresenter get() {
    return providePresenter(
        webViewServiceProvider,
        webViewViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Keeps the providers unresolved; nothing is created until get() is called on the returned
   * factory.
   */
  public static WebViewPresenterFactory create(
      Provider<WebViewService> webViewServiceProvider,
      Provider<WebViewView> webViewViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WebViewPresenterFactory(
        webViewServiceProvider,
        webViewViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static WebViewPresenter providePresenter(
      Provider<WebViewService> webViewServiceProvider,
      Provider<WebViewView> webViewViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction precedes the four injections because each injector call writes into this
    // instance; if any provider throws, the exception propagates and no presenter is returned.
    WebViewPresenter instance =
        new WebViewPresenter(webViewServiceProvider.get(), webViewViewProvider.get());
    WebViewPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WebViewPresenterInjector.injectApplication(instance, applicationProvider.get());
    WebViewPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WebViewPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
