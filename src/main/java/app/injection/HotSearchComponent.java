/*
 * Builds a HotSearchPresenter and sets it on a HotSearchActivity through inject. The Builder takes
 * an AppComponent and a HotSearchView, and build throws unless both were set. The private
 * constructor then runs initialize, which links the providers: repository manager to model, then
 * model, view and error handler to presenter. The model and presenter are cached for the life of
 * the component, so every activity it injects shares one presenter.
 */
package app.injection;

import app.search2.HotSearchModelFactory;
import app.search2.HotSearchPresenterFactory;
import app.search2.HotSearchView;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.search.HotSearchModel;
import com.android.xiu.widget.app.search.HotSearchPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotSearchComponent implements HotSearchActivityInjector {
  /**
   * Reads the repository manager from the app component on each get. The model factory is its only
   * user here.
   */
  private RepositoryProvider repositoryProvider;

  private javax.inject.Provider<HotSearchModel> modelProvider;

  private javax.inject.Provider<HotSearchView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<HotSearchPresenter> presenterProvider;

  private HotSearchComponent(Builder builder) {
    this.initialize(builder);
  }

  public static HotSearchActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory takes provider fields set on earlier lines, so moving a line up
   * would pass a null field.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    // DoubleCheck keeps the first model, so later gets return the same object.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(HotSearchModelFactory.create(repositoryProvider));
    // Wraps the view handed to the builder, and each get returns that instance.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.module);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter factory receives providers, not values, and the result is cached like the
    // model.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            HotSearchPresenterFactory.create((javax.inject.Provider) modelProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Injecting two activities from one component hands both the same presenter, since
   * presenterProvider keeps its first value.
   */
  @Override
  public void inject(HotSearchActivity activity) {
    this.injectActivity(activity);
  }

  private HotSearchActivity injectActivity(HotSearchActivity instance) {
    // The first get runs the presenter factory. Later calls reuse that presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null right away, so build only sees null for a
   * value never set.
   */
  private static final class Builder implements HotSearchActivityInjector.Builder {
    private HotSearchView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent=dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setPresenterModule(HotSearchView module) {
      this.module=dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public HotSearchActivityInjector build() {
      // appComponent is validated first, so if both are missing the message names com.jess.arms.di.component.AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(HotSearchView.class.getCanonicalName() + " must be set");
      }
      return new HotSearchComponent(this);
    }
  }

  /**
   * Adapts appComponent.repositoryManager() to a Provider and caches nothing. A null result throws
   * NullPointerException with the message shown.
   */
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

  /**
   * Adapts appComponent.rxErrorHandler() to a Provider and caches nothing. A null result throws
   * NullPointerException.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
