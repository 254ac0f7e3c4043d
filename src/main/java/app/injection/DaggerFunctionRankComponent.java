/*
 * Builds the object graph for FunctionRankFragment. A builder collects a FunctionRankModule and an
 * AppComponent, the constructor wires a chain of providers, and inject hands the fragment its
 * presenter. The repository manager and error handler come from the AppComponent through small
 * adapter providers. The model feeds the data provider, and that provider, the module's view
 * provider and the error handler feed the presenter. The four graph providers are memoized with
 * DoubleCheck, so nothing is built before the first inject, and later injects on the same
 * component reuse the same presenter.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.rank.FunctionRankFragment;
import com.android.xiu.widget.app.wallpaper.rank.FunctionRankModel;
import com.android.xiu.widget.app.wallpaper.rank.FunctionRankPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.di.FunctionRankModule;
import app.di.FunctionRankViewFactory;
import app.welsara.FunctionRankContractView;
import app.welsara.FunctionRankDataApi;
import app.welsara.FunctionRankModelFactory;
import app.welsara.FunctionRankPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFunctionRankComponent implements FunctionRankComponent {
    /**
     * Memoized model, built once from the repository manager the first time a dependent provider
     * asks for it.
     */
    private Provider<FunctionRankModel> modelProvider;
    private Provider<FunctionRankDataApi> dataStoreProvider;
    private Provider<FunctionRankContractView> remoteSourceProvider;
    private Provider<FunctionRankPresenter> presenterProvider;
    private AppManagerProvider appManagerProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private DaggerFunctionRankComponent(DaggerFunctionRankComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerFunctionRankComponentBuilder builder() {
        return new DaggerFunctionRankComponentBuilder();
    }

    /**
     * Providers are assigned in dependency order because each factory receives the field's current
     * value. Creating the data provider before modelProvider is set, for example, would pass it
     * null. Only the provider wiring happens here; no graph object is created yet.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final DaggerFunctionRankComponentBuilder builder) {
        this.appManagerProvider =
                new AppManagerProvider(DaggerFunctionRankComponentBuilder.getAppComponent(builder));
        this.modelProvider =
                DoubleCheck.provider(FunctionRankModelFactory.create(appManagerProvider));
        this.dataStoreProvider =
                DoubleCheck.provider(
                        app.di.FunctionRankDataApiFactory.create(
                                DaggerFunctionRankComponentBuilder.getFunctionRankModule(builder), modelProvider));
        this.remoteSourceProvider =
                DoubleCheck.provider(
                        FunctionRankViewFactory.create(
                                DaggerFunctionRankComponentBuilder.getFunctionRankModule(builder)));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(DaggerFunctionRankComponentBuilder.getAppComponent(builder));
        this.presenterProvider =
                DoubleCheck.provider(
                        FunctionRankPresenterFactory.create(
                                dataStoreProvider, remoteSourceProvider, errorHandlerProvider));
    }

    /**
     * Puts the memoized presenter into the fragment's mPresenter field through the framework's
     * members injector. The first call builds the presenter and, through its factory, whatever it
     * depends on.
     */
    private FunctionRankFragment injectFunctionRankFragment(
            FunctionRankFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(FunctionRankFragment fragment) {
        injectFunctionRankFragment(fragment);
    }

    /**
     * Collects the two required inputs. The setters may be called in any order, and a later call
     * replaces the earlier value.
     */
    public static final class DaggerFunctionRankComponentBuilder {
        private FunctionRankModule functionRankModule;

        private AppComponent appComponent;

        private DaggerFunctionRankComponentBuilder() {
        }

        /**
         * Refuses to build while an input is missing. The module is checked before the
         * AppComponent, so with both unset the module's message is thrown. Each call returns a new
         * component with its own caches that shares the same module and AppComponent.
         */
        public FunctionRankComponent build() {

            if (functionRankModule == null) {
                throw new IllegalStateException(FunctionRankModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFunctionRankComponent(this);
        }

        public DaggerFunctionRankComponentBuilder setFunctionRankModule(
                FunctionRankModule functionRankModule) {
            // A null module fails here with a NullPointerException instead of surviving until
            // build.
            this.functionRankModule = Preconditions.checkNotNull(functionRankModule);
            return this;
        }

        public DaggerFunctionRankComponentBuilder setAppComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
        /**
         * Used by initialize to pull the stored inputs out of the builder.
         */
        static FunctionRankModule getFunctionRankModule(DaggerFunctionRankComponentBuilder builder) {
            return builder.functionRankModule;
        }

        static AppComponent getAppComponent(DaggerFunctionRankComponentBuilder builder) {
            return builder.appComponent;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider. It asks the AppComponent on every
     * get() and throws a NullPointerException with the shown message if the result is null.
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
     * Same adapter pattern for the RxErrorHandler. Because it is not memoized, each get()
     * delegates straight to the AppComponent.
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
