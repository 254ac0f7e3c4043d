package app.injection;

import com.jess.arms.integration.IRepositoryManager;
import app.di.ConfigFactory;
import app.di.FoundHomeModelFactory;
import app.di.FoundHomeModule;
import com.android.xiu.widget.app.found.FoundHomeFragment;
import com.android.xiu.widget.app.found.FoundHomeModel;
import com.android.xiu.widget.app.found.FoundHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import foundhome.ConfigContract;
import foundhome.FoundHomeApiFactory;
import foundhome.ConfigContractModel;
import foundhome.FoundHomePresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * Supplies FoundHomeFragment with its presenter. Providers wrapped in DoubleCheck build their
 * object once per component instance and return it on every later get(), so a new component means
 * a new model, data source and presenter.
 */
public final class DaggerFoundHomeComponent implements FoundHomeComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<FoundHomeModel> modelProvider;

  private Provider<ConfigContractModel> dataSourceProvider;

  private Provider<ConfigContract> helperProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<FoundHomePresenter> presenterProvider;

  private DaggerFoundHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(FoundHomeApiFactory.create(appManagerProvider));
    this.dataSourceProvider = DoubleCheck.provider(FoundHomeModelFactory.create(builder.module, modelProvider));
    this.helperProvider = DoubleCheck.provider(ConfigFactory.create(builder.module));
    // Not cached: each get() asks appComponent again, as appManagerProvider also does.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(FoundHomePresenterFactory.create(dataSourceProvider, helperProvider, errorHandlerProvider));
  }

  private FoundHomeFragment injectFragment(FoundHomeFragment instance) {
    // Every fragment injected through the same component receives the same cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FoundHomeFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FoundHomeModule module;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException naming the
     * absent type.
     */
    public FoundHomeComponent build() {
      if (module == null) {
        throw new IllegalStateException(FoundHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFoundHomeComponent(this);
    }

    public Builder module(FoundHomeModule module) {
      // Null is rejected at once with NullPointerException, so build's checks catch only setters
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from appComponent throws NullPointerException here instead of reaching the model
      // factory.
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
