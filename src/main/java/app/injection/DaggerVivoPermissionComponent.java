package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.permission.vivo.VivoPermissionActivity;
import com.android.xiu.widget.app.permission.vivo.VivoPermissionModel;
import com.android.xiu.widget.app.permission.vivo.VivoPermissionPresenter;
import com.google.gson.Gson;
import permission.factory.VivoPermissionModelFactory;
import permission.factory.VivoPermissionPresenterFactory;
import permission.factory.VivoPermissionView;

/**
 * * vivo权限检测
 */
public final class DaggerVivoPermissionComponent implements VivoPermissionComponent {
  private RepositoryProvider repositoryProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.inject.Provider<VivoPermissionModel> modelProvider;

  private javax.inject.Provider<VivoPermissionView> viewProvider;

  private javax.inject.Provider<VivoPermissionPresenter> presenterProvider;

  private DaggerVivoPermissionComponent(Builder builder) {
    this.initialize(builder);
  }

  /**
   * Returns the interface type. The Builder class itself is private, so this is the only way to
   * get one.
   */
  public static VivoPermissionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The three app-component providers come first because the model factory takes all of them. The
   * presenter is built last from the model and view.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            VivoPermissionModelFactory.create(
                repositoryProvider, gsonProvider, applicationProvider));
    // The view is the instance passed to viewModule, not one built by a factory.
    this.viewProvider =
        dagger.internal.InstanceFactory.create(builder.viewModule);
    // The raw cast lets modelProvider pass where the factory's parameter type differs, so the
    // generic type is not checked at compile time.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            VivoPermissionPresenterFactory.create((javax.inject.Provider) modelProvider, viewProvider));
  }

  @Override
  public void inject(VivoPermissionActivity activity) {
    injectActivity(activity);
  }

  private VivoPermissionActivity injectActivity(VivoPermissionActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements VivoPermissionComponent.Builder {
    private VivoPermissionView viewModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public VivoPermissionComponent build() {
      // appComponent is checked before viewModule, so with both unset the message names com.jess.arms.di.component.AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      if (viewModule == null) {
        throw new IllegalStateException(VivoPermissionView.class.getCanonicalName() + " must be set");
      }
      return new DaggerVivoPermissionComponent(this);
    }

    @Override
    public Builder viewModule(VivoPermissionView viewModule) {
      this.viewModule = dagger.internal.Preconditions.checkNotNull(viewModule);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.gson() on each get and caches nothing here.
     */
    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
