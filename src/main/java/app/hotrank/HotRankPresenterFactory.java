/*
 * Dagger Factory that builds a HotRankPresenter in two steps. First it constructs the presenter
 * with the HotRankApi model and HotSearchView view, then it sets an RxErrorHandler through the
 * members injector. Each get() asks all three providers again and returns a new presenter.
 */
package app.hotrank;

import com.android.xiu.widget.app.hotrank.HotRankPresenter;
import com.android.xiu.widget.app.hotrank.HotRankPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotRankPresenterFactory implements Factory<HotRankPresenter> {
  private final Provider<HotRankApi> modelProvider;

  private final Provider<HotSearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotRankPresenterFactory(Provider<HotRankApi> modelProvider,
      Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HotRankPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotRankPresenterFactory create(Provider<HotRankApi> modelProvider,
      Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotRankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotRankPresenter newInstance(Provider<HotRankApi> modelProvider,
      Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is not a constructor argument. It is set only after construction returns,
    // so the presenter is briefly without it until the next line runs.
    HotRankPresenter instance = new HotRankPresenter(modelProvider.get(), viewProvider.get());
    HotRankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
