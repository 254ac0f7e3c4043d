package app.injection;

import app.di.MouldModule;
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
public final class DaggerMouldComponent implements MouldComponent {
  private RepositoryProvider repositoryProvider;

  private javax.inject.Provider<MouldModel> modelProvider;

  private javax.inject.Provider<MouldService> modelContractProvider;

  private javax.inject.Provider<MouldView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<MouldPresenter> presenterProvider;

  /**
   * Private, so Builder.build creates it only after both fields pass their checks.
   */
  private DaggerMouldComponent(Builder builder) {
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
        dagger.internal.DoubleCheck.provider(MouldModelFactory.create(repositoryProvider));
    // Needs builder.module and modelProvider, so it follows the model assignment.
    this.modelContractProvider =
        dagger.internal.DoubleCheck.provider(app.di.MouldModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(MouldViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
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
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MouldModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so if both are unset the exception names the
     * module.
     */
    public MouldComponent build() {
      if (module == null) {
        throw new IllegalStateException(MouldModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMouldComponent(this);
    }

    public Builder setModule(MouldModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to appComponent.repositoryManager() on every get without storing the result.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
