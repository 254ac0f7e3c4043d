/*
 * Creates the dependencies for a HotRankListFragment and assigns it a HotRankListPresenter. A
 * Builder must receive a HotRankListModule and an AppComponent before build() succeeds. The
 * providers form a chain. A HotRankListModel made from the repository manager feeds a
 * HotThemeModel built by the module. The module also provides a HotRankView, and the presenter
 * combines these with the app's RxErrorHandler.
 */
package app.injection;

import com.jess.arms.integration.IRepositoryManager;
import app.di.HotRankListModule;
import app.di.HotRankListViewFactory;
import app.hotrank2.HotRankListModelFactory;
import app.hotrank2.HotRankListPresenterFactory;
import app.hotrank2.HotRankView;
import app.hotrank2.HotThemeModel;
import com.android.xiu.widget.app.hotrank.list.HotRankListFragment;
import com.android.xiu.widget.app.hotrank.list.HotRankListModel;
import com.android.xiu.widget.app.hotrank.list.HotRankListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * Implements HotRankListInjector. Each instance owns its own cached model, theme model, view and
 * presenter.
 */
public final class HotRankListComponent implements HotRankListInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<HotRankListModel> modelProvider;

  private Provider<HotThemeModel> dataSourceProvider;

  private Provider<HotRankView> helperProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<HotRankListPresenter> presenterProvider;

  private HotRankListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // This HotRankListModelFactory is the imported app.hotrank2 class. It builds the cached
    // HotRankListModel from the repository manager provider.
    this.modelProvider = DoubleCheck.provider(HotRankListModelFactory.create(appManagerProvider));
    // This name is fully qualified because it is a different class from the imported one of the
    // same simple name. It combines the module with the cached model to yield a HotThemeModel.
    this.dataSourceProvider = DoubleCheck.provider(app.di.HotRankListModelFactory.create(builder.module, modelProvider));
    this.helperProvider = DoubleCheck.provider(HotRankListViewFactory.create(builder.module));
    // Uncached: every get() calls appComponent.rxErrorHandler() again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The DoubleCheck wrapper gives one presenter per component. It is created on the first get()
    // from the cached theme model and view and the fresh error handler.
    this.presenterProvider = DoubleCheck.provider(HotRankListPresenterFactory.create(dataSourceProvider, helperProvider, errorHandlerProvider));
  }

  private HotRankListFragment injectFragment(HotRankListFragment instance) {
    // The presenter chain is first requested here, not in build(). A second inject through the
    // same component reuses the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HotRankListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Fields are declared appComponent first, but build() still checks module first.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private HotRankListModule module;

    private Builder() {
    }

    /**
     * When neither part is set, the thrown message names HotRankListModule, because that check
     * runs first.
     */
    public HotRankListInjector build() {
      if (module == null) {
        throw new IllegalStateException(HotRankListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HotRankListComponent(this);
    }

    public Builder module(HotRankListModule module) {
      // A null argument throws NullPointerException immediately. Only a setter that was never
      // called leaves the field null for build() to catch.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as an uncached Provider, reading it on every get().
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if appComponent.repositoryManager() yields null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.rxErrorHandler() as an uncached Provider. A null result throws
   * NullPointerException with the message below.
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
