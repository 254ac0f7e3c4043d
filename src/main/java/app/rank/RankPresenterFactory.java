/*
 * Builds RankPresenter instances for Dagger by passing the service and view from their providers
 * to the constructor, then injecting the RxErrorHandler as a member. get delegates to the static
 * provideInstance, so every call returns a new presenter and asks each provider for one value.
 */
package app.rank;

import com.android.xiu.widget.app.rank.RankPresenter;
import com.android.xiu.widget.app.rank.RankPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankPresenterFactory implements Factory<RankPresenter> {
  private final Provider<RankService> rankServiceProvider;

  private final Provider<RankView> rankViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RankPresenterFactory(Provider<RankService> rankServiceProvider,
      Provider<RankView> rankViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.rankServiceProvider = rankServiceProvider;
    this.rankViewProvider = rankViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RankPresenterFactory create(Provider<RankService> rankServiceProvider,
      Provider<RankView> rankViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new RankPresenterFactory(rankServiceProvider, rankViewProvider, errorHandlerProvider);
  }

  /**
   * The error handler is set only after construction, so it is not available while the
   * RankPresenter constructor runs.
   */
  public static RankPresenter provideInstance(Provider<RankService> rankServiceProvider,
      Provider<RankView> rankViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    RankPresenter instance = new RankPresenter(rankServiceProvider.get(), rankViewProvider.get());
    RankPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public RankPresenter get() {
    return provideInstance(rankServiceProvider, rankViewProvider, errorHandlerProvider);
  }
}
