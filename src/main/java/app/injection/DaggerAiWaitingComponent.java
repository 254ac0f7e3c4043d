/*
 * Builds and injects the presenter of an AiWaitingActivity from an AiWaitingModule and an
 * AppComponent. The caller sets both on the Builder, and build then wires a chain of providers.
 * The AppComponent's repository manager feeds the AiWaitingModel. A factory taking the module and
 * that model yields the AiWaitingApi, and another taking only the module yields the AiWaitingView.
 * Those two plus the RxErrorHandler feed the AiWaitingPresenter. Each factory-made object is
 * wrapped in DoubleCheck, so one component instance hands out one model, API, view and presenter
 * however often inject runs.
 */
package app.injection;

import welnotia.AiWaitingApi;
import welnotia.AiWaitingModel_Factory;
import welnotia.AiWaitingPresenter_Factory;
import welnotia.AiWaitingView;

import app.di.AiWaitingItemFactory;
import app.di.AiWaitingModule;
import app.di.ProvidesAiWaitingViewFactory;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingActivity;
import com.android.xiu.widget.app.welnotia.wait.AiWaitingModel;
import com.android.xiu.widget.app.welnotia.wait.AiWaitingPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAiWaitingComponent implements AiWaitingInjector {
  // Forwards to the AppComponent on every get and caches nothing itself.
  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<AiWaitingModel> modelProvider;

  private Provider<AiWaitingApi> contractProvider;

  private Provider<AiWaitingView> contractViewProvider;

  private Provider<AiWaitingPresenter> presenterProvider;

  private DaggerAiWaitingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Assigned after repositoryManagerProvider because the factory is handed that field's current
    // value; swapping the two lines would pass it null.
    this.modelProvider = DoubleCheck.provider(AiWaitingModel_Factory.create(repositoryManagerProvider));
    this.contractProvider = DoubleCheck.provider(AiWaitingItemFactory.create(builder.module, modelProvider));
    this.contractViewProvider = DoubleCheck.provider(ProvidesAiWaitingViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Comes last because it consumes the three providers assigned above; DoubleCheck keeps the
    // first presenter and returns it on every later get.
    this.presenterProvider = DoubleCheck.provider(AiWaitingPresenter_Factory.create(contractProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(AiWaitingActivity aiWaitingActivity) {
    injectActivity(aiWaitingActivity);
  }

  private AiWaitingActivity injectActivity(AiWaitingActivity instance) {
    // The first get builds the whole chain, and later calls reuse the cached presenter, so a fresh
    // presenter per activity needs a fresh component.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AiWaitingModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the AppComponent; a missing one throws IllegalStateException
     * naming its type, and no component is built.
     */
    public AiWaitingInjector build() {
      if (module == null) {
        throw new IllegalStateException(AiWaitingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAiWaitingComponent(this);
    }

    public Builder module(AiWaitingModule module) {
      // A null argument fails here with NullPointerException, so build only catches a setter that
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the AppComponent accessor returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
