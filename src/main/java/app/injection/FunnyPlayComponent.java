/*
 * Builds a FunnyPlayPresenter and sets it on a FunnyPlayFragment through inject. The Builder takes
 * an AppComponent and a FunnyPlayView, refuses to build unless both are set, and passes itself to
 * the private constructor. There, initialize links the providers into a chain: repository manager
 * to model, then model, view and error handler to presenter. The model and presenter are cached
 * per component instance, so one component gives the same presenter to every fragment it injects.
 */
package app.injection;

import com.android.xiu.widget.app.play.funny.FunnyPlayFragment;
import com.android.xiu.widget.app.play.funny.FunnyPlayModel;
import com.android.xiu.widget.app.play.funny.FunnyPlayPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import video.FunnyPlayModelFactory;
import video.FunnyPlayPresenterFactory;
import video.FunnyPlayView;

/**
 * 提供 {@link FunnyPlayFragment} 使用
 */
public final class FunnyPlayComponent implements FunnyPlayInjector{
  /**
   * Feeds the model factory and reads the repository manager from the app component on each get.
   */
  private RepositoryProvider repositoryProvider;

  private javax.inject.Provider<FunnyPlayModel> modelProvider;

  private javax.inject.Provider<FunnyPlayView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<FunnyPlayPresenter> presenterProvider;

  private FunnyPlayComponent(Builder builder) {
    this.initialize(builder);
  }

  public static FunnyPlayInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order, because each factory takes a provider field set on an
   * earlier line. Moving a line up would pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    // DoubleCheck keeps the first model it gets, so later gets return that same object.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(FunnyPlayModelFactory.create(repositoryProvider));
    // Wraps the view handed to the builder, so every get returns that same instance.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.module);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter is cached like the model. Its factory gets the model, view and error-handler
    // providers, not their values.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            FunnyPlayPresenterFactory.create((javax.inject.Provider) modelProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Two fragments injected by one component get the same presenter, because presenterProvider
   * keeps its first value.
   */
  @Override
  public void inject(FunnyPlayFragment fragment) {
    this.injectFragment(fragment);
  }

  private FunnyPlayFragment injectFragment(FunnyPlayFragment instance) {
    // The first get runs the presenter factory. Later gets reuse that presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null at once, so build only fails for a value that was
   * never set.
   */
  private static final class Builder implements FunnyPlayInjector.Builder {
    private FunnyPlayView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent=dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setPresenterModule(FunnyPlayView module) {
      this.module=dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public FunnyPlayInjector build() {
      // appComponent is checked before module, so with both unset the message names com.jess.arms.di.component.AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(FunnyPlayView.class.getCanonicalName() + " must be set");
      }
      return new FunnyPlayComponent(this);
    }
  }

  /**
   * Adapts appComponent.repositoryManager() to a Provider and keeps no value. A null result throws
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
   * Adapts appComponent.rxErrorHandler() to a Provider and keeps no value. A null result throws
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
