package avatar;

import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomePresenter;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomePresenterInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarHomePresenterFactory implements b_2<AvatarHomePresenter> {
  private final a_2<AvatarHomeModelApi> model;

  private final a_2<AvatarHomeView> view;

  private final a_2<RxErrorHandler> errorHandler;

  public AvatarHomePresenterFactory(a_2<AvatarHomeModelApi> model,
      a_2<AvatarHomeView> view, a_2<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  public static AvatarHomePresenterFactory create(a_2<AvatarHomeModelApi> model,
      a_2<AvatarHomeView> view, a_2<RxErrorHandler> errorHandler) {
    return new AvatarHomePresenterFactory(model, view, errorHandler);
  }

  /**
   * Each call returns a new presenter. The error handler arrives through the injector after
   * construction, so the constructor must not depend on it.
   */
  public static AvatarHomePresenter provideInstance(a_2<AvatarHomeModelApi> model,
      a_2<AvatarHomeView> view, a_2<RxErrorHandler> errorHandler) {
    AvatarHomePresenter instance = new AvatarHomePresenter(model.get(), view.get());
    AvatarHomePresenterInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  @Override
  public AvatarHomePresenter get() {
    return provideInstance(model, view, errorHandler);
  }
}
