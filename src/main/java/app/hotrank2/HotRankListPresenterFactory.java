/*
 * Dagger factory that assembles a HotRankListPresenter: each get() takes a model and a view from
 * their providers for the constructor, then sets the error handler through the members injector.
 * Because that setter runs after construction, the presenter constructor cannot rely on the error
 * handler yet.
 */
package app.hotrank2;

import com.android.xiu.widget.app.hotrank.list.HotRankListPresenter;
import com.android.xiu.widget.app.hotrank.list.HotRankListPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, so one factory can produce many presenters and nothing is cached between
 * get() calls.
 */
public final class HotRankListPresenterFactory implements Factory<HotRankListPresenter> {
  private final Provider<HotThemeModel> modelProvider;

  private final Provider<HotRankView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotRankListPresenterFactory(Provider<HotThemeModel> modelProvider,
      Provider<HotRankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HotRankListPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotRankListPresenterFactory create(Provider<HotThemeModel> modelProvider,
      Provider<HotRankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotRankListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotRankListPresenter newInstance(Provider<HotThemeModel> modelProvider,
      Provider<HotRankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor takes the HotThemeModel and HotRankView; the RxErrorHandler is not one of
    // its arguments.
    HotRankListPresenter instance = new HotRankListPresenter(modelProvider.get(), viewProvider.get());
    // Must follow construction because it writes into the built instance; the error handler is set
    // only here.
    HotRankListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
