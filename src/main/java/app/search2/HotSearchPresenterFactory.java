package app.search2;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.android.xiu.widget.app.search.HotSearchPresenter;
import com.android.xiu.widget.app.search.HotSearchPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HotSearchPresenter on every get(), then hands it the error handler.
 */
public final class HotSearchPresenterFactory implements Factory<HotSearchPresenter> {
  private final Provider<HotSearchService> modelProvider;

  private final Provider<HotSearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotSearchPresenterFactory(Provider<HotSearchService> modelProvider,
      Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HotSearchPresenter get() {
    HotSearchPresenter instance = new HotSearchPresenter(modelProvider.get(), viewProvider.get());
    HotSearchPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static HotSearchPresenterFactory create(Provider<HotSearchService> modelProvider,
      Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
