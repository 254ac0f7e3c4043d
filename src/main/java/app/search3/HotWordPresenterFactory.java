package app.search3;

import dh.b_2;
import eh.a_2;

import com.android.xiu.widget.app.search.hotword.HotWordPresenter;
import com.android.xiu.widget.app.search.hotword.HotWordPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HotWordPresenter on every get(); nothing is cached between calls.
 */
public final class HotWordPresenterFactory implements b_2<HotWordPresenter> {
  private final a_2<HotWordApi> modelProvider;

  private final a_2<HotWordView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public HotWordPresenterFactory(a_2<HotWordApi> modelProvider,
      a_2<HotWordView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HotWordPresenter get() {
    return provideHotWordPresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotWordPresenterFactory create(a_2<HotWordApi> modelProvider,
      a_2<HotWordView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new HotWordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * All three get() calls happen for each presenter built.
   */
  public static HotWordPresenter provideHotWordPresenter(a_2<HotWordApi> modelProvider,
      a_2<HotWordView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    HotWordPresenter instance = new HotWordPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor has run, so the constructor must not use
    // it.
    HotWordPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
