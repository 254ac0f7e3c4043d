/*
 * Assembles the providers that give a BradeTecActivity its presenter. initialize chains them in a
 * fixed order: the AppComponent's repository manager feeds the model, and the module and model
 * produce the BradeTecService. The module produces the view, and the service, view and the
 * AppComponent's error handler feed the presenter. All of these except the two AppComponent
 * adapters are cached by DoubleCheck, so inject hands the same presenter to every activity passed
 * to one component.
 */
package app.injection;

import app.bradetec.BradeTecModelFactory;
import app.bradetec.BradeTecPresenterFactory;
import app.bradetec.BradeTecService;
import app.bradetec.BradeTecView;
import com.jess.arms.di.component.AppComponent;
import app.di.BradeTecViewFactory;
import app.di.BradeTecServiceFactory;
import app.di.BradeTecModule;
import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecActivity;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecModel;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the BradeTecActivity presenter from an AppComponent and an BradeTecModule, one
 * cached graph per component.
 */
public final class DaggerBradeTecComponent implements BradeTecComponent {

  private ServiceProvider serviceProvider;

  private Provider<BradeTecModel> modelProvider;

  private Provider<BradeTecService> bradeTecServiceProvider;

  private Provider<BradeTecView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<BradeTecPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order because each factory receives the provider references
   * current at that moment; moving a line above the one it reads would pass null into the factory.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(BradeTecModelFactory.create(serviceProvider));
    this.bradeTecServiceProvider =
        DoubleCheck.provider(BradeTecServiceFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(BradeTecViewFactory.create(builder.module));
    // Left unwrapped, so each get goes back to the AppComponent instead of holding a cached
    // handler.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            BradeTecPresenterFactory.create(
                bradeTecServiceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Only the first presenterProvider.get() creates a presenter; later calls return that same
   * object.
   */
  private BradeTecActivity injectActivity(BradeTecActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }

  @Override
  public void inject(BradeTecActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private BradeTecModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. The module is checked first, so with neither set the message names
     * BradeTecModule. Nulls cannot reach this check because the setters throw
     * NullPointerException.
     */
    public BradeTecComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            BradeTecModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBradeTecComponent(this);
    }

    /**
     * Rejects null at once; a second call overwrites the first module.
     */
    public Builder module(BradeTecModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private DaggerBradeTecComponent(Builder builder) {
    initialize(builder);
  }

  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries the AppComponent on every call and fails with this message when the repository
      // manager is null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
