/*
 * Supplies AvatarHomePresenter instances. get() and the static provideInstance build a new
 * presenter from the model and view providers, then inject the RxErrorHandler through
 * AvatarHomePresenterInjector. Each call returns a fresh presenter and queries all three providers
 * again.
 */
package avatar;

import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomePresenter;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomePresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarHomePresenterFactory implements Factory<AvatarHomePresenter> {
  private final Provider<AvatarHomeModelApi> model;

  private final Provider<AvatarHomeView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public AvatarHomePresenterFactory(Provider<AvatarHomeModelApi> model,
      Provider<AvatarHomeView> view, Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  public static AvatarHomePresenterFactory create(Provider<AvatarHomeModelApi> model,
      Provider<AvatarHomeView> view, Provider<RxErrorHandler> errorHandler) {
    return new AvatarHomePresenterFactory(model, view, errorHandler);
  }

  public static AvatarHomePresenter provideInstance(Provider<AvatarHomeModelApi> model,
      Provider<AvatarHomeView> view, Provider<RxErrorHandler> errorHandler) {
    AvatarHomePresenter instance = new AvatarHomePresenter(model.get(), view.get());
    // The handler is injected after construction, so the presenter's constructor runs before its
    // error handler is set.
    AvatarHomePresenterInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  @Override
  public AvatarHomePresenter get() {
    return provideInstance(model, view, errorHandler);
  }
}
