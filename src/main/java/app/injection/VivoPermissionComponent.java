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
public final class VivoPermissionComponent implements VivoPermissionComponent2 {
  private RepositoryProvider repositoryProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private eh.a_2<VivoPermissionModel> modelProvider;

  private eh.a_2<VivoPermissionView> viewProvider;

  private eh.a_2<VivoPermissionPresenter> presenterProvider;

  private VivoPermissionComponent(Builder builder) {
    this.initialize(builder);
  }

  /**
   * Returns the interface type. The Builder class itself is private, so this is the only way to
   * get one.
   */
  public static VivoPermissionComponent2.Builder builder() {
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
        dh.a_2.b(
            VivoPermissionModelFactory.create(
                repositoryProvider, gsonProvider, applicationProvider));
    // The view is the instance passed to viewModule, not one built by a factory.
    this.viewProvider =
        dh.c_2.a(builder.viewModule);
    // The raw cast lets modelProvider pass where the factory's parameter type differs, so the
    // generic type is not checked at compile time.
    this.presenterProvider =
        dh.a_2.b(
            VivoPermissionPresenterFactory.create((eh.a_2) modelProvider, viewProvider));
  }

  @Override
  public void inject(VivoPermissionActivity activity) {
    injectActivity(activity);
  }

  private VivoPermissionActivity injectActivity(VivoPermissionActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements VivoPermissionComponent2.Builder {
    private VivoPermissionView viewModule;

    private yd.a_2 appComponent;

    @Override
    public VivoPermissionComponent2 build() {
      // appComponent is checked before viewModule, so with both unset the message names yd.a_2.
      if (appComponent == null) {
        throw new IllegalStateException(yd.a_2.class.getCanonicalName() + " must be set");
      }

      if (viewModule == null) {
        throw new IllegalStateException(VivoPermissionView.class.getCanonicalName() + " must be set");
      }
      return new VivoPermissionComponent(this);
    }

    @Override
    public Builder viewModule(VivoPermissionView viewModule) {
      this.viewModule = dh.d_2.a(viewModule);
      return this;
    }

    @Override
    public Builder appComponent(yd.a_2 appComponent) {
      this.appComponent = dh.d_2.a(appComponent);
      return this;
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

  private static class GsonProvider implements eh.a_2<Gson> {
    private final yd.a_2 appComponent;

    GsonProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.d() on each get and caches nothing here.
     */
    @Override
    public Gson get() {
      return dh.d_2.b(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements eh.a_2<Application> {
    private final yd.a_2 appComponent;

    ApplicationProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dh.d_2.b(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
