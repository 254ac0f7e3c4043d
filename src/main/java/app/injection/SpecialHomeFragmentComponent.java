/*
 * Supplies a SpecialHomeFragment with its SpecialHomePresenter. From an AppComponent and a
 * SpecialHomeModule, initialize links four pieces: a SpecialHomeModel built on the repository
 * manager, a CompilationModel the module derives from it, a CompilationView from the module, and
 * the RxErrorHandler. The presenter is built from the last three. inject reads the presenter on
 * each call and sets it on the fragment.
 */
package app.injection;

import com.android.xiu.widget.app.special.home.SpecialHomeFragment;
import com.android.xiu.widget.app.special.home.SpecialHomeModel;
import com.android.xiu.widget.app.special.home.SpecialHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import special.home.CompilationModel;
import special.home.CompilationView;
import special.home.SpecialHomeModelFactory;
import special.home.SpecialHomePresenterFactory;
import app.di.ProvidesCompilationViewFactory;
import app.di.SpecialHomeItemFactory;
import app.di.SpecialHomeModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialHomeFragmentComponent implements SpecialHomeComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<SpecialHomeModel> specialHomeModelProvider;

  private Provider<CompilationModel> compilationModelProvider;

  private Provider<CompilationView> compilationViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SpecialHomePresenter> presenterProvider;

  private SpecialHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is handed the provider fields assigned above it, so swapping lines
   * would pass null in. Nothing is built yet; the chain runs on the first get().
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.specialHomeModelProvider = DoubleCheck.provider(SpecialHomeModelFactory.create(appManagerProvider));
    // The module, not the AppComponent, turns the SpecialHomeModel into the CompilationModel that
    // the presenter uses.
    this.compilationModelProvider = DoubleCheck.provider(SpecialHomeItemFactory.create(builder.repositoryModule, specialHomeModelProvider));
    this.compilationViewProvider = DoubleCheck.provider(ProvidesCompilationViewFactory.create(builder.repositoryModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // DoubleCheck here and above keeps one instance per component, so repeated injects from the
    // same component share the presenter and its inputs.
    this.presenterProvider = DoubleCheck.provider(SpecialHomePresenterFactory.create(compilationModelProvider, compilationViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SpecialHomeFragment fragment) {
    injectSpecialHomeFragment(fragment);
  }

  /**
   * Sets mPresenter through the framework's BaseFragment injector; inject ignores the returned
   * instance.
   */
  private SpecialHomeFragment injectSpecialHomeFragment(SpecialHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SpecialHomeModule repositoryModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkNotNull throws a NullPointerException on null, so a missing value at build time means
     * this setter was skipped.
     */
    public Builder setRepositoryModule(SpecialHomeModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Requires both setters. A missing module is reported first, then a missing AppComponent, each
     * as an IllegalStateException naming the class.
     */
    public SpecialHomeComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(SpecialHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SpecialHomeFragmentComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // Asked afresh on each get(); a null result ends in a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
