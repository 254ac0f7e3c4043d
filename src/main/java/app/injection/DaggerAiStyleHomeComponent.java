/*
 * Builds the object graph behind an AiStyleHomeFragment and injects its AiStyleHomePresenter.
 * Callers use builder(), supply an AiStyleModule and an AppComponent, and call build(), which
 * throws if either is missing. initialize creates an AiStyleHomeModel from the app's repository
 * manager. The module turns that model into an AiStyleHomeService and also supplies an
 * AiStyleHomeView. The presenter combines the service, the view and the app's error handler.
 */
package app.injection;

import fendeno.AiStyleHomeModelFactory;
import fendeno.AiStyleHomePresenterFactory;
import fendeno.AiStyleHomeService;
import fendeno.AiStyleHomeView;
import com.jess.arms.integration.IRepositoryManager;
import app.di.AiStyleModule;
import app.di.AiStyleServiceFactory;
import app.di.AiStyleViewFactory;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomeFragment;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomeModel;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * Holds one provider per graph node. Because most are DoubleCheck-wrapped, objects created through
 * one component instance are reused by every later inject on it.
 */
public final class DaggerAiStyleHomeComponent implements AiStyleHomeComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<AiStyleHomeModel> modelProvider;

  private Provider<AiStyleHomeService> serviceProvider;

  private Provider<AiStyleHomeView> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<AiStyleHomePresenter> presenterProvider;

  private DaggerAiStyleHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The model is cached: built on the first get() and then reused.
    this.modelProvider = DoubleCheck.provider(AiStyleHomeModelFactory.create(appManagerProvider));
    // The service depends on both the module and the cached model, so it can only be created after
    // modelProvider exists.
    this.serviceProvider = DoubleCheck.provider(AiStyleServiceFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(AiStyleViewFactory.create(builder.module));
    // This provider is not wrapped in DoubleCheck. Each get() calls appComponent.rxErrorHandler()
    // afresh instead of caching the result.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(AiStyleHomePresenterFactory.create(serviceProvider, viewProvider, errorHandlerProvider));
  }

  private AiStyleHomeFragment injectFragment(AiStyleHomeFragment instance) {
    // The first presenterProvider.get() creates the presenter. Every later fragment injected
    // through this component gets that same instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AiStyleHomeFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Mutable collector for the two required parts. Setters may be called in any order, and a
   * repeated call overwrites the earlier value.
   */
  public static final class Builder {
    private AiStyleModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * module is tested before appComponent, so a builder with nothing set reports AiStyleModule as
     * missing.
     */
    public AiStyleHomeComponent build() {
      if (module == null) {
        throw new IllegalStateException(AiStyleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAiStyleHomeComponent(this);
    }

    public Builder module(AiStyleModule module) {
      // Rejects null immediately with NullPointerException rather than waiting for build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() into a Provider. It keeps no state except the
   * AppComponent and asks it again on every get().
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from appComponent.repositoryManager() becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.rxErrorHandler() into a Provider. A null from the AppComponent fails with
   * the message below.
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
