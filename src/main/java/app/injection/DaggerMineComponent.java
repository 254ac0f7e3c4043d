/*
 * Builds MineFragment's presenter graph from a MineModule and an AppComponent. Three adapters
 * expose the AppComponent's repository manager, Gson and Application, and the model is built from
 * all three. The module wraps the model as a MineModelApi provider and separately supplies a
 * MineView provider. The presenter is built from those two providers plus the AppComponent's error
 * handler. Model, data, view and presenter providers are memoized, so one component yields one
 * instance of each, created lazily on the first inject.
 */
package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.mine.MineFragment;
import com.android.xiu.widget.app.mine.MineModel;
import com.android.xiu.widget.app.mine.MinePresenter;
import com.google.gson.Gson;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.di.MineModule;
import app.di.ModuleDelegateFactory;
import app.di.ProvidesMineModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mine.MineModelApi;
import mine.MineModelFactory;
import mine.MinePresenterFactory;
import mine.MineView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMineComponent implements MineInjector {
    /**
     * Memoized MineModel. Its factory receives the repository manager, Gson and Application
     * providers.
     */
    private Provider<MineModel> mineModelProvider;
    private Provider<MineModelApi> dataStoreProvider;
    private Provider<MineView> remoteSourceProvider;
    private Provider<MinePresenter> presenterProvider;
    /**
     * Adapter providers are not cached; each get() re-reads the AppComponent.
     */
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private DaggerMineComponent(DaggerMineComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerMineComponentBuilder builder() {
        return new DaggerMineComponentBuilder();
    }

    /**
     * The order matters because each factory captures the field as it stands. The three adapters
     * must exist before mineModelProvider, and mineModelProvider before dataStoreProvider, or the
     * factories would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerMineComponentBuilder builder) {
        this.appManagerProvider =
                new AppManagerProvider(DaggerMineComponentBuilder.getAppComponent(builder));
        this.gsonProvider = new GsonProvider(DaggerMineComponentBuilder.getAppComponent(builder));
        this.applicationProvider =
                new ApplicationProvider(DaggerMineComponentBuilder.getAppComponent(builder));
        this.mineModelProvider =
                DoubleCheck.provider(
                        MineModelFactory.create(
                                appManagerProvider, gsonProvider, applicationProvider));
        // The module sees the model only through its memoized provider, so every consumer of
        // dataStoreProvider shares one model.
        this.dataStoreProvider =
                DoubleCheck.provider(
                        ProvidesMineModelFactory.create(
                                DaggerMineComponentBuilder.getMineModule(builder), mineModelProvider));
        // The view provider depends on the module alone, not on the model.
        this.remoteSourceProvider =
                DoubleCheck.provider(
                        ModuleDelegateFactory.create(DaggerMineComponentBuilder.getMineModule(builder)));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(DaggerMineComponentBuilder.getAppComponent(builder));
        this.presenterProvider =
                DoubleCheck.provider(
                        MinePresenterFactory.create(dataStoreProvider, remoteSourceProvider, errorHandlerProvider));
    }

    /**
     * Fills the fragment's mPresenter. The first call triggers lazy construction of the presenter
     * and the providers it reads.
     */
    private MineFragment injectMineFragment(MineFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
    }

    /**
     * Holds the required module and AppComponent until build.
     */
    public static final class DaggerMineComponentBuilder {
        private MineModule mineModule;

        private AppComponent appComponent;

        private DaggerMineComponentBuilder() {
        }

        /**
         * Fails fast if the module or the AppComponent was never set, checking the module first.
         * Each successful call makes an independent component with fresh caches.
         */
        public MineInjector build() {

            if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }

        public DaggerMineComponentBuilder setMineModule(MineModule mineModule) {
            // A null argument throws a NullPointerException here, so a failed set leaves the
            // previous value untouched.
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public DaggerMineComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Read only by initialize.
         */
        static MineModule getMineModule(DaggerMineComponentBuilder builder) {
            return builder.mineModule;
        }

        static AppComponent getAppComponent(DaggerMineComponentBuilder builder) {
            return builder.appComponent;
        }
    }

    /**
     * Exposes AppComponent.application() as a Provider. A null return becomes a
     * NullPointerException with the shown message.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes AppComponent.rxErrorHandler() as a Provider, with the same null rule.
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

    /**
     * Exposes AppComponent.repositoryManager() as a Provider, with the same null rule.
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
     * Exposes AppComponent.gson() as a Provider. It is queried on every get() and is not cached
     * here.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
