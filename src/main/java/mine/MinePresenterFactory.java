package mine;

import com.android.xiu.widget.app.mine.MinePresenter;
import com.android.xiu.widget.app.mine.MinePresenter_MembersInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements b_2<MinePresenter> {
  private final a_2<MineModelApi> model;

  private final a_2<MineView> view;

  private final a_2<RxErrorHandler> errorHandler;

  public MinePresenterFactory(a_2<MineModelApi> model, a_2<MineView> view,
      a_2<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  public static MinePresenterFactory create(a_2<MineModelApi> model,
      a_2<MineView> view, a_2<RxErrorHandler> errorHandler) {
    return new MinePresenterFactory(model, view, errorHandler);
  }

  /**
   * A new presenter on every call. The error handler is injected after the constructor returns, so
   * construction code cannot rely on it being set.
   */
  public static MinePresenter provideInstance(a_2<MineModelApi> model, a_2<MineView> view,
      a_2<RxErrorHandler> errorHandler) {
    MinePresenter instance = new MinePresenter(model.get(), view.get());
    MinePresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  @Override
  public MinePresenter get() {
    return provideInstance(model, view, errorHandler);
  }
}
