/*
 * Creates RingSearchPresenter. A RingExtraView and a RingSuggestView are passed to its
 * constructor, and then an RxErrorHandler is set with RingSearchPresenterMembersInjector.
 * Instances of this class only hold providers. get hands them to the static newInstance, which can
 * also be called without a factory.
 */
package ring.factory;

import app.ring.RingExtraView;
import app.ring.RingSuggestView;

import com.android.ring.mvp.presenter.RingSearchPresenter;
import com.android.ring.mvp.presenter.RingSearchPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RingSearchPresenterFactory implements Factory<RingSearchPresenter> {
  /**
   * Supplies the RingExtraView used as the first constructor argument.
   */
  private final Provider<RingExtraView> searchRepositoryProvider;

  /**
   * Supplies the RingSuggestView used as the second constructor argument.
   */
  private final Provider<RingSuggestView> searchCacheProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RingSearchPresenterFactory(
      Provider<RingExtraView> searchRepositoryProvider,
      Provider<RingSuggestView> searchCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchCacheProvider = searchCacheProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingSearchPresenterFactory create(
      Provider<RingExtraView> searchRepositoryProvider,
      Provider<RingSuggestView> searchCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RingSearchPresenterFactory(
        searchRepositoryProvider, searchCacheProvider, errorHandlerProvider);
  }

  public static RingSearchPresenter newInstance(
      Provider<RingExtraView> searchRepositoryProvider,
      Provider<RingSuggestView> searchCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is injected after construction, so it is not set while the constructor
    // runs. If a provider throws at any step, the exception propagates before the presenter is
    // returned.
    RingSearchPresenter instance =
        new RingSearchPresenter(searchRepositoryProvider.get(), searchCacheProvider.get());
    RingSearchPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public RingSearchPresenter get() {
    return newInstance(searchRepositoryProvider, searchCacheProvider, errorHandlerProvider);
  }
}
