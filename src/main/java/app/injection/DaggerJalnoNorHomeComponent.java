package app.injection;

import com.jess.arms.integration.IRepositoryManager;
import app.di.JalnoNorHomeModule;
import app.di.JalnoNorHomeViewFactory;
import app.wallpaper3.JalnoNorHomeApi;
import app.wallpaper3.JalnoNorHomeModelFactory;
import app.wallpaper3.JalnoNorHomePresenterFactory;
import app.wallpaper3.JalnoNorHomeView;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeFragment;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeModel;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter for JalnoNorHomeFragment. DoubleCheck providers create their object on
 * the first get() and keep it, so one component yields exactly one model, one API, one view and
 * one presenter, shared by every inject call.
 */
public final class DaggerJalnoNorHomeComponent implements JalnoNorHomeComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<JalnoNorHomeModel> modelProvider;

  private Provider<JalnoNorHomeApi> dataSourceProvider;

  private Provider<JalnoNorHomeView> helperProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<JalnoNorHomePresenter> presenterProvider;

  private DaggerJalnoNorHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(JalnoNorHomeModelFactory.create(appManagerProvider));
    this.dataSourceProvider = DoubleCheck.provider(app.di.JalnoNorHomeModelFactory.create(builder.module, modelProvider));
    this.helperProvider = DoubleCheck.provider(JalnoNorHomeViewFactory.create(builder.module));
    // Left uncached, so every get() reads appComponent.rxErrorHandler() afresh.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(JalnoNorHomePresenterFactory.create(dataSourceProvider, helperProvider, errorHandlerProvider));
  }

  private JalnoNorHomeFragment injectFragment(JalnoNorHomeFragment instance) {
    // The first call creates the presenter; later injections from this component reuse it.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(JalnoNorHomeFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private JalnoNorHomeModule module;

    private Builder() {
    }

    /**
     * module is checked before appComponent, so with neither set the exception names the module
     * type.
     */
    public JalnoNorHomeComponent build() {
      if (module == null) {
        throw new IllegalStateException(JalnoNorHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJalnoNorHomeComponent(this);
    }

    public Builder module(JalnoNorHomeModule module) {
      // Rejects null immediately with NullPointerException, before build runs.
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
      // Fails fast with NullPointerException and this message when appComponent.repositoryManager() returns null.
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
