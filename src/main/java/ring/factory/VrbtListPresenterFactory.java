/*
 * Builds VrbtListPresenter. A RingSearchView and a VideoPageView are passed as constructor
 * arguments, and then an RxErrorHandler is injected into a field through
 * VrbtListPresenterMembersInjector. get and newInstance share one path: get passes the final
 * provider fields straight to newInstance, which resolves each provider once per call and returns
 * a new presenter.
 */
package ring.factory;

import app.ring.RingSearchView;
import app.ring.VideoPageView;

import com.android.ring.mvp.presenter.VrbtListPresenter;
import com.android.ring.mvp.presenter.VrbtListPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VrbtListPresenterFactory implements Factory<VrbtListPresenter> {
  /**
   * Provides the RingSearchView given to the constructor as its first argument.
   */
  private final Provider<RingSearchView> vrbtRepositoryProvider;

  /**
   * Provides the VideoPageView given to the constructor as its second argument.
   */
  private final Provider<VideoPageView> vrbtCacheProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VrbtListPresenterFactory(
      Provider<RingSearchView> vrbtRepositoryProvider,
      Provider<VideoPageView> vrbtCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.vrbtRepositoryProvider = vrbtRepositoryProvider;
    this.vrbtCacheProvider = vrbtCacheProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VrbtListPresenterFactory create(
      Provider<RingSearchView> vrbtRepositoryProvider,
      Provider<VideoPageView> vrbtCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new VrbtListPresenterFactory(
        vrbtRepositoryProvider, vrbtCacheProvider, errorHandlerProvider);
  }

  public static VrbtListPresenter newInstance(
      Provider<RingSearchView> vrbtRepositoryProvider,
      Provider<VideoPageView> vrbtCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor runs before injectErrorHandler, so the handler is not yet set during
    // construction.
    VrbtListPresenter instance =
        new VrbtListPresenter(vrbtRepositoryProvider.get(), vrbtCacheProvider.get());
    VrbtListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public VrbtListPresenter get() {
    return newInstance(vrbtRepositoryProvider, vrbtCacheProvider, errorHandlerProvider);
  }
}
