/*
 * Builds RingPresenter. A RingTabView and a RingListView are passed to the constructor, then an
 * RxErrorHandler is set through RingPresenterMembersInjector. get forwards the stored providers to
 * the static newInstance, so every get resolves the three providers and returns a newly
 * constructed presenter.
 */
package ring.factory;

import app.ring.RingListView;
import app.ring.RingTabView;

import com.android.ring.mvp.presenter.RingPresenter;
import com.android.ring.mvp.presenter.RingPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RingPresenterFactory implements Factory<RingPresenter> {
  /**
   * Supplies the RingTabView passed as the constructor's first argument.
   */
  private final Provider<RingTabView> ringRepositoryProvider;

  private final Provider<RingListView> ringCacheProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RingPresenterFactory(
      Provider<RingTabView> ringRepositoryProvider,
      Provider<RingListView> ringCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.ringRepositoryProvider = ringRepositoryProvider;
    this.ringCacheProvider = ringCacheProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingPresenterFactory create(
      Provider<RingTabView> ringRepositoryProvider,
      Provider<RingListView> ringCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RingPresenterFactory(
        ringRepositoryProvider, ringCacheProvider, errorHandlerProvider);
  }

  public static RingPresenter newInstance(
      Provider<RingTabView> ringRepositoryProvider,
      Provider<RingListView> ringCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Java evaluates arguments left to right, so the RingTabView is resolved before the
    // RingListView. The error handler provider is resolved only after the presenter is built.
    RingPresenter instance =
        new RingPresenter(ringRepositoryProvider.get(), ringCacheProvider.get());
    RingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public RingPresenter get() {
    return newInstance(ringRepositoryProvider, ringCacheProvider, errorHandlerProvider);
  }
}
