package app.localvideo;

import com.android.xiu.widget.app.localfile.video.LocalVideoPresenter;
import com.android.xiu.widget.app.localfile.video.LocalVideoPresenter_MembersInjector;

import dh.b_2;

import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalVideoPresenterFactory implements b_2<LocalVideoPresenter> {
  private final a_2<LocalVideoModelContract> modelProvider;

  private final a_2<LocalVideoView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public LocalVideoPresenterFactory(a_2<LocalVideoModelContract> modelProvider,
      a_2<LocalVideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LocalVideoPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LocalVideoPresenterFactory create(a_2<LocalVideoModelContract> modelProvider,
      a_2<LocalVideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new LocalVideoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The model is asked for as the LocalVideoModelContract interface, so the presenter sees only
   * that contract. A new presenter is built on every call.
   */
  public static LocalVideoPresenter provideInstance(
      a_2<LocalVideoModelContract> modelProvider, a_2<LocalVideoView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    LocalVideoPresenter instance = new LocalVideoPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected after construction, so the LocalVideoPresenter constructor
    // cannot use it; callers only ever receive the presenter after this step.
    LocalVideoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
