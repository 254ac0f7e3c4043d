package app.injection;

import com.android.xiu.widget.app.play.funny.FunnyPlayFragment;
import com.android.xiu.widget.app.play.funny.FunnyPlayModel;
import com.android.xiu.widget.app.play.funny.FunnyPlayPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import video.FunnyPlayModelFactory;
import video.FunnyPlayPresenterFactory;
import video.FunnyPlayView;

/**
 * 提供 {@link FunnyPlayFragment} 使用
 */
public final class FunnyPlayComponent implements FunnyPlayInjector{
  private RepositoryProvider repositoryProvider;

  private eh.a_2<FunnyPlayModel> modelProvider;

  private eh.a_2<FunnyPlayView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private eh.a_2<FunnyPlayPresenter> presenterProvider;

  private FunnyPlayComponent(Builder builder) {
    this.initialize(builder);
  }

  /**
   * Returns the interface type. The Builder class is private, so this method is the only way in.
   */
  public static FunnyPlayInjector.Builder builder() {
    return new Builder();
  }

  /**
   * repositoryProvider precedes modelProvider, which is built from it. presenterProvider is last
   * since it takes the model, view and error handler providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dh.a_2.b(FunnyPlayModelFactory.create(repositoryProvider));
    // The view is the instance given to setPresenterModule, not one built by a factory.
    this.viewProvider = dh.c_2.a(builder.module);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The raw cast passes modelProvider where the factory's parameter type differs, so generics
    // are unchecked here.
    this.presenterProvider =
        dh.a_2.b(
            FunnyPlayPresenterFactory.create((eh.a_2) modelProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(FunnyPlayFragment fragment) {
    this.injectFragment(fragment);
  }

  /**
   * Gets the presenter on every inject call, and inject discards the returned instance.
   */
  private FunnyPlayFragment injectFragment(FunnyPlayFragment instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements FunnyPlayInjector.Builder {
    private FunnyPlayView module;

    private yd.a_2 appComponent;

    @Override
    public Builder setAppComponent(yd.a_2 appComponent) {
      this.appComponent=dh.d_2.a(appComponent);
      return this;
    }

    @Override
    public Builder setPresenterModule(FunnyPlayView module) {
      this.module=dh.d_2.a(module);
      return this;
    }

    @Override
    public FunnyPlayInjector build() {
      // appComponent is checked before module, so with both unset the message names yd.a_2.
      if (appComponent == null) {
        throw new IllegalStateException(yd.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(FunnyPlayView.class.getCanonicalName() + " must be set");
      }
      return new FunnyPlayComponent(this);
    }
  }

  private static class RepositoryProvider implements eh.a_2<ae.h_2> {
    private final yd.a_2 appComponent;

    RepositoryProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ae.h_2 get() {
      return dh.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements eh.a_2<RxErrorHandler> {
    private final yd.a_2 appComponent;

    ErrorHandlerProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dh.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
