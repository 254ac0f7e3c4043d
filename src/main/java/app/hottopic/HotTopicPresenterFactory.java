/*
 * Builds HotTopicPresenter objects for dependency injection. The HotTopicService and HotTopicView
 * providers supply the constructor arguments. The error handler, Application, image loader and app
 * manager are then passed to four HotTopicPresenter_MembersInjector calls. get() forwards the six
 * stored providers to the static providePresenter, and create() is a static form of the
 * constructor that calls none of them. Nothing is cached, so every get() resolves each provider
 * once and returns a new presenter.
 */
package app.hottopic;

import android.app.Application;

import com.android.xiu.widget.app.hottopic.HotTopicPresenter;
import com.android.xiu.widget.app.hottopic.HotTopicPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class HotTopicPresenterFactory implements Factory<HotTopicPresenter> {
  /**
   * Providers are stored rather than values, so no dependency is looked up until a presenter is
   * actually built.
   */
  private final Provider<HotTopicService> hotTopicServiceProvider;

  private final Provider<HotTopicView> hotTopicViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HotTopicPresenterFactory(
      Provider<HotTopicService> hotTopicServiceProvider,
      Provider<HotTopicView> hotTopicViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.hotTopicServiceProvider = hotTopicServiceProvider;
    this.hotTopicViewProvider = hotTopicViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No memoization: two calls give two distinct presenters, each with its dependencies resolved at
   * that moment.
   */
  @Override
  public HotTopicPresenter get() {
    return providePresenter(
        hotTopicServiceProvider,
        hotTopicViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Only stores the providers; nothing is created or resolved until get() is called on the
   * returned factory.
   */
  public static HotTopicPresenterFactory create(
      Provider<HotTopicService> hotTopicServiceProvider,
      Provider<HotTopicView> hotTopicViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HotTopicPresenterFactory(
        hotTopicServiceProvider,
        hotTopicViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static HotTopicPresenter providePresenter(
      Provider<HotTopicService> hotTopicServiceProvider,
      Provider<HotTopicView> hotTopicViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction comes first because the injector calls that follow need an existing instance to
    // write into.
    HotTopicPresenter instance =
        new HotTopicPresenter(hotTopicServiceProvider.get(), hotTopicViewProvider.get());
    // Each injection reads its provider once; if any provider throws, the exception propagates out
    // and no presenter is returned.
    HotTopicPresenter_MembersInjector.injectMErrorHandler(
        instance, errorHandlerProvider.get());
    HotTopicPresenter_MembersInjector.injectMApplication(
        instance, applicationProvider.get());
    HotTopicPresenter_MembersInjector.injectMAppManager(
        instance, imageLoaderProvider.get());
    HotTopicPresenter_MembersInjector.injectMCacheManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
