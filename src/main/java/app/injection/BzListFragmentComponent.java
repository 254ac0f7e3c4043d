/*
 * Supplies a BzListFragment with its presenter. The Builder collects an AppComponent and a
 * BzListModule; build checks both, and the constructor wires a chain of providers in initialize.
 * The presenter depends on a MineService, a BzListView and an RxErrorHandler. The service is built
 * from the module and a BzListModel, which in turn uses the repository manager, Gson and
 * Application taken from the AppComponent. inject pulls the presenter out of that chain and sets
 * it on the fragment.
 */
package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.minebzlist.BzListFragment;
import com.android.xiu.widget.app.minebzlist.BzListModel;
import com.android.xiu.widget.app.minebzlist.BzListPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import mine.bzlist.BzListModelFactory;
import mine.bzlist.BzListPresenterFactory;
import mine.bzlist.BzListView;
import mine.bzlist.MineService;
import app.di.BzListModule;
import app.di.BzListViewFactory;
import app.di.ProvidesMineServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BzListFragmentComponent implements BzListFragmentInjector {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<BzListModel> bzListModelProvider;

  private Provider<MineService> mineServiceProvider;

  private Provider<BzListView> bzListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<BzListPresenter> presenterProvider;

  private BzListFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the ones it is handed, so the order of these assignments
   * matters: moving a line above its inputs would pass a still-null field into the factory. The
   * providers here only hold references, and none of them calls the AppComponent until its get()
   * runs.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes this provider and the other wrapped ones build their value on the first
    // get() and return that same instance afterwards. Every inject through one component therefore
    // shares one model, service, view and presenter.
    this.bzListModelProvider = DoubleCheck.provider(BzListModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.mineServiceProvider = DoubleCheck.provider(ProvidesMineServiceFactory.create(builder.repositoryModule, bzListModelProvider));
    this.bzListViewProvider = DoubleCheck.provider(BzListViewFactory.create(builder.repositoryModule));
    // Not wrapped in DoubleCheck, so each get() asks appComponent again, as the other three
    // AppComponent-backed providers do.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(BzListPresenterFactory.create(mineServiceProvider, bzListViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(BzListFragment fragment) {
    injectBzListFragment(fragment);
  }

  /**
   * Sets the fragment's mPresenter through the framework's BaseFragment injector. The first call
   * triggers creation of the whole provider chain, and inject ignores the returned instance.
   */
  private BzListFragment injectBzListFragment(BzListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BzListModule repositoryModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so build can only fail for a setter that
     * was never called.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setRepositoryModule(BzListModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * The module is checked first, so if neither setter was called the IllegalStateException names
     * BzListModule. Only a missing AppComponent alone produces the AppComponent message.
     */
    public BzListFragmentInjector build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(BzListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BzListFragmentComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws a NullPointerException with this message if the AppComponent hands back null; the
      // same check guards the other three providers.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
