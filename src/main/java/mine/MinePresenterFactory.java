/*
 * Supplies MinePresenter instances. provideInstance builds the presenter from the model and view
 * providers, then sets the RxErrorHandler through the members injector. Each get() creates a new
 * presenter.
 */
package mine;

import com.android.xiu.widget.app.mine.MinePresenter;
import com.android.xiu.widget.app.mine.MinePresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final Provider<MineModelApi> model;

  private final Provider<MineView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public MinePresenterFactory(Provider<MineModelApi> model, Provider<MineView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  public static MinePresenterFactory create(Provider<MineModelApi> model,
      Provider<MineView> view, Provider<RxErrorHandler> errorHandler) {
    return new MinePresenterFactory(model, view, errorHandler);
  }

  public static MinePresenter provideInstance(Provider<MineModelApi> model, Provider<MineView> view,
      Provider<RxErrorHandler> errorHandler) {
    MinePresenter instance = new MinePresenter(model.get(), view.get());
    // Set after construction, so the presenter's constructor runs without the error handler.
    MinePresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  @Override
  public MinePresenter get() {
    return provideInstance(model, view, errorHandler);
  }
}
