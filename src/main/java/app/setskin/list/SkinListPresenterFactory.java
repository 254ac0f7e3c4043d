/*
 * Builds SkinListPresenter objects for dependency injection. The SkinListService and SkinListView
 * providers supply the constructor arguments, and the RxErrorHandler is set afterward through
 * SkinListPresenter_MembersInjector. get() forwards the three stored providers to the static
 * providePresenter, and create() is a static form of the constructor, so every get() returns a new
 * presenter.
 */
package app.setskin.list;

import com.android.xiu.widget.app.setskin.list.SkinListPresenter;
import com.android.xiu.widget.app.setskin.list.SkinListPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SkinListPresenterFactory implements Factory<SkinListPresenter> {
  /**
   * These providers are typed to SkinListService and SkinListView, and they are invoked only
   * inside providePresenter.
   */
  private final Provider<SkinListService> newsIdServiceProvider;

  private final Provider<SkinListView> newsIdViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SkinListPresenterFactory(
      Provider<SkinListService> newsIdServiceProvider,
      Provider<SkinListView> newsIdViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.newsIdServiceProvider = newsIdServiceProvider;
    this.newsIdViewProvider = newsIdViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SkinListPresenter get() {
    return providePresenter(newsIdServiceProvider, newsIdViewProvider, errorHandlerProvider);
  }

  public static SkinListPresenterFactory create(
      Provider<SkinListService> newsIdServiceProvider,
      Provider<SkinListView> newsIdViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SkinListPresenterFactory(
        newsIdServiceProvider, newsIdViewProvider, errorHandlerProvider);
  }

  public static SkinListPresenter providePresenter(
      Provider<SkinListService> newsIdServiceProvider,
      Provider<SkinListView> newsIdViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    SkinListPresenter instance =
        new SkinListPresenter(newsIdServiceProvider.get(), newsIdViewProvider.get());
    // The error handler is assigned only after the constructor returns, so the constructor body
    // cannot use it.
    SkinListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
