package app.injection;

import app.di.MouldModule;
import app.di.MouldProvideModelFactory;
import app.di.MouldViewFactory;
import com.android.xiu.widget.app.create.mould.MouldFragment;
import com.android.xiu.widget.app.create.mould.MouldModel;
import com.android.xiu.widget.app.create.mould.MouldPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import mould.MouldModelFactory;
import mould.MouldPresenterFactory;
import mould.MouldService;
import mould.MouldView;

/**
 * 依赖模块引入
 */
public final class MouldComponent implements MouldComponent2 {
  private RepositoryProvider repositoryProvider;

  private eh.a_2<MouldModel> modelProvider;

  private eh.a_2<MouldService> modelContractProvider;

  private eh.a_2<MouldView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private eh.a_2<MouldPresenter> presenterProvider;

  /**
   * Private, so Builder.build creates it only after both fields pass their checks.
   */
  private MouldComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider depends on those assigned before it, so this order must hold. presenterProvider
   * is built last from the model contract, view and error handler providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dh.a_2.b(MouldModelFactory.create(repositoryProvider));
    // Needs builder.module and modelProvider, so it follows the model assignment.
    this.modelContractProvider =
        dh.a_2.b(MouldProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        dh.a_2.b(MouldViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        dh.a_2.b(
            MouldPresenterFactory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MouldFragment fragment) {
    this.injectFragment(fragment);
  }

  /**
   * Gets the presenter from presenterProvider on each inject call, and the return value goes
   * unused.
   */
  private MouldFragment injectFragment(MouldFragment instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MouldModule module;

    private yd.a_2 appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so if both are unset the exception names the
     * module.
     */
    public MouldComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(MouldModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(yd.a_2.class.getCanonicalName() + " must be set");
      }
      return new MouldComponent(this);
    }

    public Builder setModule(MouldModule module) {
      this.module = dh.d_2.a(module);
      return this;
    }

    public Builder setAppComponent(yd.a_2 appComponent) {
      this.appComponent = dh.d_2.a(appComponent);
      return this;
    }
  }

  private static class RepositoryProvider implements eh.a_2<ae.h_2> {
    private final yd.a_2 appComponent;

    RepositoryProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to appComponent.h() on every get without storing the result.
     */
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
