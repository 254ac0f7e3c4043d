/*
 * Wires a TemplateOperationActivity to a TemplateOperationPresenter. Callers obtain a
 * TemplateOperationInjector.Builder from builder() and supply an AppComponent and a
 * TemplateOperationView. build() throws if either one is missing. Unlike a module-based setup, the
 * view passed in is itself the value handed to the presenter. The presenter is built from a cached
 * TemplateOperationModel, that view, and the app's RxErrorHandler.
 */
package app.injection;

import com.jess.arms.integration.IRepositoryManager;
import app.template.TemplateOperationModelFactory;
import app.template.TemplateOperationPresenterFactory;
import app.template.TemplateOperationView;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationActivity;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationModel;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * Instances exist only through the private Builder. Each one caches its own model and presenter.
 */
public final class TemplateOperationComponent implements TemplateOperationInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<TemplateOperationModel> modelProvider;

  private Provider<TemplateOperationView> sourceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<TemplateOperationPresenter> presenterProvider;

  private TemplateOperationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The declared return type is the interface, so callers see only the methods declared on
   * TemplateOperationInjector.Builder.
   */
  public static TemplateOperationInjector.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(TemplateOperationModelFactory.create(appManagerProvider));
    // InstanceFactory returns the one view object given to the builder on every get(). No
    // DoubleCheck is needed, because nothing is created.
    this.sourceProvider = InstanceFactory.create(builder.module);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // modelProvider goes through a raw Provider cast. The method's @SuppressWarnings("unchecked")
    // covers that conversion.
    this.presenterProvider = DoubleCheck.provider(TemplateOperationPresenterFactory.create((Provider) modelProvider, sourceProvider, errorHandlerProvider));
  }

  private TemplateOperationActivity injectActivity(TemplateOperationActivity instance) {
    // The first get() creates and caches the presenter. Later injects through this component reuse
    // it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TemplateOperationActivity activity) {
    injectActivity(activity);
  }

  /**
   * The class is private, so it is reachable only as the interface type returned by builder(). Its
   * setters override interface methods but return this concrete Builder.
   */
  private static final class Builder implements TemplateOperationInjector.Builder {
    private AppComponent appComponent;

    private TemplateOperationView module;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately, so a field can be null only if
      // its setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder templateOperationModule(TemplateOperationView module) {
      // Stores the view object that InstanceFactory later returns unchanged to the presenter
      // factory.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public TemplateOperationInjector build() {
      // appComponent is checked first here, so with neither set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(TemplateOperationView.class.getCanonicalName() + " must be set");
      }
      return new TemplateOperationComponent(this);
    }
  }

  /**
   * Exposes AppComponent.repositoryManager() as a Provider. It calls the AppComponent on every
   * get() and caches nothing itself.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // NullPointerException with this message if appComponent.repositoryManager() returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes AppComponent.rxErrorHandler() as an uncached Provider. A null result throws
   * NullPointerException with the message below.
   */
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
