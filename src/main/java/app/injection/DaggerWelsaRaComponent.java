package app.injection;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaFragment;
import com.android.xiu.widget.app.wallpaper.rank.WelsaRaModel;
import com.android.xiu.widget.app.wallpaper.rank.WelsaRaPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.di.WelsaRaModule;
import app.di.WelsaRaRepositoryFactory;
import app.welsara.WelsaRaContractView;
import app.welsara.WelsaRaDataApi;
import app.welsara.WelsaRaModelFactory;
import app.welsara.WelsaRaPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the function rank fragment. The model needs only the repository manager, so no Gson or
 * Application provider exists here.
 */
public final class DaggerWelsaRaComponent implements WelsaRaComponent {
    private Provider<WelsaRaModel> modelProvider;
    private Provider<WelsaRaDataApi> dataStoreProvider;
    private Provider<WelsaRaContractView> remoteSourceProvider;
    private Provider<WelsaRaPresenter> presenterProvider;
    private AppManagerProvider appManagerProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private DaggerWelsaRaComponent(DaggerWelsaRaComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerWelsaRaComponentBuilder builder() {
        return new DaggerWelsaRaComponentBuilder();
    }

    /**
     * Silences unchecked-generic warnings from the provider wrapping below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final DaggerWelsaRaComponentBuilder builder) {
        // Must come first, because the model factory on the next step captures it immediately.
        this.appManagerProvider =
                new AppManagerProvider(DaggerWelsaRaComponentBuilder.getAppComponent(builder));
        // Memoized, so this component builds at most one WelsaRaModel.
        this.modelProvider =
                DoubleCheck.provider(WelsaRaModelFactory.create(appManagerProvider));
        // Ordered after modelProvider, which it receives alongside the module.
        this.dataStoreProvider =
                DoubleCheck.provider(
                        app.di.WelsaRaPresenterFactory.create(
                                DaggerWelsaRaComponentBuilder.getWelsaRaModule(builder), modelProvider));
        // Depends on the module only.
        this.remoteSourceProvider =
                DoubleCheck.provider(
                        WelsaRaRepositoryFactory.create(
                                DaggerWelsaRaComponentBuilder.getWelsaRaModule(builder)));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(DaggerWelsaRaComponentBuilder.getAppComponent(builder));
        // Comes last because it captures the three providers above; memoized, so repeated inject
        // calls share one presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        WelsaRaPresenterFactory.create(
                                dataStoreProvider, remoteSourceProvider, errorHandlerProvider));
    }

    /**
     * Sets only mPresenter; the first call also triggers creation of the model and the module
     * parts.
     */
    private WelsaRaFragment injectWelsaRaFragment(
            WelsaRaFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(WelsaRaFragment fragment) {
        injectWelsaRaFragment(fragment);
    }

    public static final class DaggerWelsaRaComponentBuilder {
        private WelsaRaModule welsaRaModule;

        private AppComponent appComponent;

        private DaggerWelsaRaComponentBuilder() {
        }

        /**
         * The module is checked before appComponent, so whichever is missing first decides the
         * message.
         */
        public WelsaRaComponent build() {

            if (welsaRaModule == null) {
                throw new IllegalStateException(WelsaRaModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWelsaRaComponent(this);
        }

        /**
         * Null is rejected here, before build() ever runs; a repeat call overwrites the earlier
         * value.
         */
        public DaggerWelsaRaComponentBuilder setWelsaRaModule(
                WelsaRaModule welsaRaModule) {
            this.welsaRaModule = Preconditions.checkNotNull(welsaRaModule);
            return this;
        }

        public DaggerWelsaRaComponentBuilder setAppComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
        static WelsaRaModule getWelsaRaModule(DaggerWelsaRaComponentBuilder builder) {
            return builder.welsaRaModule;
        }

        static AppComponent getAppComponent(DaggerWelsaRaComponentBuilder builder) {
            return builder.appComponent;
        }
    }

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

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Asks the AppComponent again on each call; a null result throws rather than being passed
         * on.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
