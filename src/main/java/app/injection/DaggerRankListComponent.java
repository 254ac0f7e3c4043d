/*
 * Builds and injects the presenter of a RankListFragment from a RankListModule and an
 * AppComponent. The AppComponent's repository manager feeds a RankListModel. A factory taking the
 * module and that model yields a RankService, and another taking only the module yields a
 * RankView. Those two plus the RxErrorHandler yield the RankListPresenter. Each factory-made
 * object is DoubleCheck-cached, so one component shares a single instance of each across all
 * inject calls.
 */
package app.injection;

import app.di.RankListModule;
import app.di.RankListViewFactory;
import app.rank2.RankListModelFactory;
import app.rank2.RankListPresenterFactory;
import app.rank2.RankService;
import app.rank2.RankView;

import com.android.xiu.widget.app.rank.list.RankListFragment;
import com.android.xiu.widget.app.rank.list.RankListModel;
import com.android.xiu.widget.app.rank.list.RankListPresenter;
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
public final class DaggerRankListComponent implements RankListInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<RankListModel> modelProvider;

  private Provider<RankService> contractModelProvider;

  private Provider<RankView> contractViewProvider;

  private Provider<RankListPresenter> presenterProvider;

  private DaggerRankListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The unqualified RankListModelFactory is the imported app.rank2 class, which builds the model
    // from the repository manager; it needs repositoryManagerProvider set first.
    this.modelProvider = DoubleCheck.provider(RankListModelFactory.create(repositoryManagerProvider));
    // Fully qualified to tell it apart from the app.rank2 class of the same simple name; this
    // app.di factory yields the RankService from the module and the model.
    this.contractModelProvider = DoubleCheck.provider(app.di.RankListModelFactory.create(builder.module, modelProvider));
    // Supplies the RankView, the type of contractViewProvider, from the module alone.
    this.contractViewProvider = DoubleCheck.provider(RankListViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Last, because it needs the service, view and error handler providers assigned above.
    this.presenterProvider = DoubleCheck.provider(RankListPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(RankListFragment rankListFragment) {
    injectFragment(rankListFragment);
  }

  private RankListFragment injectFragment(RankListFragment instance) {
    // The first get builds the chain, and later injects on this component receive the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RankListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever of module or AppComponent is unset, checking
     * the module first.
     */
    public RankListInjector build() {
      if (module == null) {
        throw new IllegalStateException(RankListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRankListComponent(this);
    }

    public Builder module(RankListModule module) {
      // Null is rejected at once with NullPointerException.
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
      // Throws NullPointerException with this message if the AppComponent accessor returns null.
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
