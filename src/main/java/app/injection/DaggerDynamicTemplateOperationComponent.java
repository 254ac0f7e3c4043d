package app.injection;

import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationModel;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.template.TemplateOperationModelFactory;
import app.template.TemplateOperationPresenterFactory;
import app.template.TemplateOperationView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Graph for one activity: model and presenter are cached per component instance, not app-wide.
 */
public final class DaggerDynamicTemplateOperationComponent implements DynamicTemplateOperationComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<TemplateOperationModel> modelProvider;

  private Provider<TemplateOperationView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<TemplateOperationPresenter> presenterProvider;

  private DaggerDynamicTemplateOperationComponent(Builder builder) {
    initialize(builder);
  }

  public static DynamicTemplateOperationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider must be assigned before a later factory captures it, or that
   * factory holds null and fails on first get().
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // DoubleCheck makes the model one lazy, thread-safe instance per component. The repository
    // manager is fetched only when the model is first built.
    this.modelProvider = DoubleCheck.provider(TemplateOperationModelFactory.create(appManagerProvider));
    // The view is the exact object handed to the builder; no new instance is created.
    this.viewProvider = InstanceFactory.create(builder.module);
    // Not cached: every get() asks the app component again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(TemplateOperationPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(DynamicTemplateOperationActivity activity) {
    injectDynamicTemplateOperationActivity(activity);
  }

  private DynamicTemplateOperationActivity injectDynamicTemplateOperationActivity(DynamicTemplateOperationActivity instance) {
    // Repeated calls return the same cached presenter. Injecting a second activity with one
    // component gives it the first presenter, bound to the builder's view.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements DynamicTemplateOperationComponent.Builder {
    private AppComponent appComponent;

    private TemplateOperationView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(TemplateOperationView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The setters already reject null. These checks catch a setter that was never called.
     */
    @Override
    public DynamicTemplateOperationComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(TemplateOperationView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicTemplateOperationComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component surfaces here as a NullPointerException on first use, not at
      // build().
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
