package app.search.hotsearch;

import com.android.xiu.widget.app.search.hotsearch.HotSearchPresenter;
import com.android.xiu.widget.app.search.hotsearch.HotSearchPresenter_MembersInjector;

import dagger.internal.Factory;
import hotsearchcontract.HotSearchContractModel;
import hotsearchcontract.HotSearchContractView;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HotSearchPresenter on every get(), then hands it the error handler.
 */
public final class HotSearchPresenterFactory implements Factory<HotSearchPresenter> {
  private final Provider<HotSearchContractModel> modelProvider;

  private final Provider<HotSearchContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotSearchPresenterFactory(Provider<HotSearchContractModel> modelProvider,
      Provider<HotSearchContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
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

  public static HotSearchPresenterFactory create(Provider<HotSearchContractModel> modelProvider,
      Provider<HotSearchContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
