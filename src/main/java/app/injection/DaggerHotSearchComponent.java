/*
 * Wires HotSearchFragment's presenter from a HotSearchModule and an AppComponent. The AppComponent
 * supplies the repository manager, which builds the model, and the error handler. The module turns
 * the model into the contract-model provider and also supplies the contract-view provider. The
 * presenter combines those two with the error handler. Graph providers are memoized per component,
 * so creation is deferred to the first inject and the presenter is shared by every fragment
 * injected through this component.
 */
package app.injection;

import com.android.xiu.widget.app.search.hotsearch.HotSearchFragment;
import com.android.xiu.widget.app.search.hotsearch.HotSearchModel;
import com.android.xiu.widget.app.search.hotsearch.HotSearchPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.di.HotSearchModule;
import app.di.HotSearchRepositoryFactory;
import hotsearchcontract.HotSearchContractModel;
import hotsearchcontract.HotSearchContractView;
import app.search.hotsearch.HotSearchModelFactory;
import app.search.hotsearch.HotSearchPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHotSearchComponent implements HotSearchInjector {
    /**
     * Memoized model; the repository manager is fetched when the model is first built.
     */
    private Provider<HotSearchModel> modelProvider;
    private Provider<HotSearchContractModel> dataStoreProvider;
    private Provider<HotSearchContractView> remoteSourceProvider;
    private Provider<HotSearchPresenter> presenterProvider;
    private AppManagerProvider appManagerProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private DaggerHotSearchComponent(DaggerHotSearchComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerHotSearchComponentBuilder builder() {
        return new DaggerHotSearchComponentBuilder();
    }

    /**
     * The fields must be filled before they are passed on, since factories capture the value at
     * call time. The order here follows that dependency chain: repository manager, model,
     * module-backed providers, error handler, presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerHotSearchComponentBuilder builder) {
        this.appManagerProvider =
                new AppManagerProvider(DaggerHotSearchComponentBuilder.getAppComponent(builder));
        this.modelProvider =
                DoubleCheck.provider(HotSearchModelFactory.create(appManagerProvider));
        // Uses the fully qualified app.di factory because the imported HotSearchPresenterFactory
        // from app.search.hotsearch has the same simple name and is the one that builds the
        // presenter.
        this.dataStoreProvider =
                DoubleCheck.provider(
                        app.di.HotSearchPresenterFactory.create(
                                DaggerHotSearchComponentBuilder.getHotSearchModule(builder), modelProvider));
        this.remoteSourceProvider =
                DoubleCheck.provider(
                        HotSearchRepositoryFactory.create(
                                DaggerHotSearchComponentBuilder.getHotSearchModule(builder)));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(DaggerHotSearchComponentBuilder.getAppComponent(builder));
        this.presenterProvider =
                DoubleCheck.provider(
                        HotSearchPresenterFactory.create(
                                dataStoreProvider, remoteSourceProvider, errorHandlerProvider));
    }

    /**
     * Sets mPresenter on the fragment. Repeated injects on one component hand out the same cached
     * presenter instance.
     */
    private HotSearchFragment injectHotSearchFragment(HotSearchFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(HotSearchFragment fragment) {
        injectHotSearchFragment(fragment);
    }

    /**
     * Gathers the module and AppComponent; both must be set before build.
     */
    public static final class DaggerHotSearchComponentBuilder {
        private HotSearchModule hotSearchModule;

        private AppComponent appComponent;

        private DaggerHotSearchComponentBuilder() {
        }

        /**
         * The module check runs first, then the AppComponent check. A missing value raises
         * IllegalStateException naming the canonical class name of the missing type.
         */
        public HotSearchInjector build() {

            if (hotSearchModule == null) {
                throw new IllegalStateException(HotSearchModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotSearchComponent(this);
        }

        public DaggerHotSearchComponentBuilder setHotSearchModule(
                HotSearchModule hotSearchModule) {
            // Null is rejected at once with a NullPointerException, so build only ever sees
            // non-null values or unset fields.
            this.hotSearchModule = Preconditions.checkNotNull(hotSearchModule);
            return this;
        }

        public DaggerHotSearchComponentBuilder setAppComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Static readers let initialize fetch the builder's stored inputs.
         */
        static HotSearchModule getHotSearchModule(DaggerHotSearchComponentBuilder builder) {
            return builder.hotSearchModule;
        }

        static AppComponent getAppComponent(DaggerHotSearchComponentBuilder builder) {
            return builder.appComponent;
        }
    }

    /**
     * Delegates to AppComponent.repositoryManager() on each get() and throws a
     * NullPointerException with the given message if it returns null.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to AppComponent.rxErrorHandler() on each get(), with the same null check.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
