/*
 * Assembles RingHomePresenter from six providers. A RingFeedView and a HomeCache go to the
 * constructor, and four more values are then set one by one through
 * RingHomePresenterMembersInjector: the RxErrorHandler, the Application, the ImageLoader and the
 * AppManager. create and the constructor only store providers, and nothing is resolved until get
 * forwards all six to the static newInstance. Each call resolves every provider exactly once.
 */
package ring.factory;

import android.app.Application;

import app.ring.HomeCache;
import app.ring.RingFeedView;

import com.android.ring.mvp.presenter.RingHomePresenter;
import com.android.ring.mvp.presenter.RingHomePresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class RingHomePresenterFactory implements Factory<RingHomePresenter> {
  private final Provider<RingFeedView> homeRepositoryProvider;

  private final Provider<HomeCache> homeCacheProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader, which newInstance hands to injectCache.
   */
  private final Provider<ImageLoader> settingsProvider;

  /**
   * Supplies the AppManager, which newInstance hands to injectRepository.
   */
  private final Provider<AppManager> storeProvider;

  public RingHomePresenterFactory(
      Provider<RingFeedView> homeRepositoryProvider,
      Provider<HomeCache> homeCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> settingsProvider,
      Provider<AppManager> storeProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.homeCacheProvider = homeCacheProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  public static RingHomePresenterFactory create(
      Provider<RingFeedView> homeRepositoryProvider,
      Provider<HomeCache> homeCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> settingsProvider,
      Provider<AppManager> storeProvider) {
    return new RingHomePresenterFactory(
        homeRepositoryProvider,
        homeCacheProvider,
        errorHandlerProvider,
        applicationProvider,
        settingsProvider,
        storeProvider);
  }

  public static RingHomePresenter newInstance(
      Provider<RingFeedView> homeRepositoryProvider,
      Provider<HomeCache> homeCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> settingsProvider,
      Provider<AppManager> storeProvider) {
    // The two constructor arguments come from the first two providers. The other four values are
    // set only after the object exists, so none of them is available inside the constructor.
    RingHomePresenter instance =
        new RingHomePresenter(homeRepositoryProvider.get(), homeCacheProvider.get());
    // The inject calls run in this order: error handler, application, image loader, app manager.
    // If any provider's get throws, the exception leaves newInstance and the partly filled
    // presenter is never returned.
    RingHomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RingHomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RingHomePresenterMembersInjector.injectCache(instance, settingsProvider.get());
    RingHomePresenterMembersInjector.injectRepository(instance, storeProvider.get());
    return instance;
  }

  @Override
  public RingHomePresenter get() {
    return newInstance(
        homeRepositoryProvider,
        homeCacheProvider,
        errorHandlerProvider,
        applicationProvider,
        settingsProvider,
        storeProvider);
  }
}
