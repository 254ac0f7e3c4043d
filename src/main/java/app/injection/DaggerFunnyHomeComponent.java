/*
 * Builds and injects the presenter of a FunnyHomeFragment from a FunnyHomeModule and an
 * AppComponent. build wires a chain: the AppComponent's repository manager feeds a FunnyHomeModel,
 * and a factory taking the module and that model yields an AmuseHomeApi. Another factory taking
 * only the module yields an AmuseHomeView, and both plus the RxErrorHandler yield the
 * FunnyHomePresenter. Every factory-made object is DoubleCheck-cached, so one component shares a
 * single instance of each across all inject calls.
 */
package app.injection;

import app.di.FunnyHomeModule;
import app.di.FunnyHomePresenterFactory;
import app.di.ShareDelegateFactory;
import app.funny.AmuseHomeApi;
import app.funny.AmuseHomeView;
import app.funny.FunnyHomeModelFactory;

import com.android.xiu.widget.app.funny.FunnyHomeFragment;
import com.android.xiu.widget.app.funny.FunnyHomeModel;
import com.android.xiu.widget.app.funny.FunnyHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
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
public final class DaggerFunnyHomeComponent implements FunnyHomeInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<FunnyHomeModel> modelProvider;

  private Provider<AmuseHomeApi> contractModelProvider;

  private Provider<AmuseHomeView> contractViewProvider;

  private Provider<FunnyHomePresenter> presenterProvider;

  private DaggerFunnyHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(FunnyHomeModelFactory.create(repositoryManagerProvider));
    // The unqualified FunnyHomePresenterFactory is the imported app.di class; here it builds the
    // AmuseHomeApi from the module and model, not the presenter.
    this.contractModelProvider = DoubleCheck.provider(FunnyHomePresenterFactory.create(builder.module, modelProvider));
    // Supplies the AmuseHomeView, the type of contractViewProvider, from the module alone.
    this.contractViewProvider = DoubleCheck.provider(ShareDelegateFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Fully qualified because the app.di class of the same simple name is imported; this app.funny
    // factory builds the presenter and must run after the three providers it takes are assigned.
    this.presenterProvider = DoubleCheck.provider(app.funny.FunnyHomePresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(FunnyHomeFragment funnyHomeFragment) {
    injectFragment(funnyHomeFragment);
  }

  private FunnyHomeFragment injectFragment(FunnyHomeFragment instance) {
    // The first get builds the model, API, view and presenter in turn; later injects on this
    // component receive the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FunnyHomeModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever of module or AppComponent is unset, checking
     * the module first.
     */
    public FunnyHomeInjector build() {
      if (module == null) {
        throw new IllegalStateException(FunnyHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunnyHomeComponent(this);
    }

    public Builder module(FunnyHomeModule module) {
      // Null is rejected here with NullPointerException rather than at build.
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
      // Asks the AppComponent on each get and throws NullPointerException with this message if it
      // returns null.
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
