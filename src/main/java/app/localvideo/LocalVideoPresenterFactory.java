/*
 * Builds a LocalVideoPresenter from a LocalVideoModelContract and a LocalVideoView, then sets its
 * RxErrorHandler through LocalVideoPresenter_MembersInjector before handing it out. get() and the
 * static provideInstance create a new presenter each call; create only stores the three providers.
 */
package app.localvideo;

import com.android.xiu.widget.app.localfile.video.LocalVideoPresenter;
import com.android.xiu.widget.app.localfile.video.LocalVideoPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalVideoPresenterFactory implements Factory<LocalVideoPresenter> {
  /**
   * Typed as the contract, so whichever implementation the binding supplies is used; the concrete
   * LocalVideoModel is not named here.
   */
  private final Provider<LocalVideoModelContract> modelProvider;

  private final Provider<LocalVideoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LocalVideoPresenterFactory(Provider<LocalVideoModelContract> modelProvider,
      Provider<LocalVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LocalVideoPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LocalVideoPresenterFactory create(Provider<LocalVideoModelContract> modelProvider,
      Provider<LocalVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new LocalVideoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LocalVideoPresenter provideInstance(
      Provider<LocalVideoModelContract> modelProvider, Provider<LocalVideoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    LocalVideoPresenter instance = new LocalVideoPresenter(modelProvider.get(), viewProvider.get());
    // Runs after the constructor, so the presenter's constructor cannot use the handler; this step
    // must stay before the return.
    LocalVideoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
