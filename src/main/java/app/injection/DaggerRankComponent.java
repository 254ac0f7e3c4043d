/*
 * Assembles the presenter for RankActivity from a RankModule and an AppComponent. The repository
 * manager, Gson and Application flow from the AppComponent into the model. The module converts the
 * model into a RankService provider and independently supplies a RankView provider. The presenter
 * is made from the service, the view and the AppComponent's error handler. Every graph provider is
 * wrapped in DoubleCheck, so objects are created on the first inject and then reused by every
 * later inject on this component. The activity receives the presenter through the activity members
 * injector.
 */
package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.rank.RankActivity;
import com.android.xiu.widget.app.rank.RankModel;
import com.android.xiu.widget.app.rank.RankPresenter;
import com.google.gson.Gson;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.di.RankModule;
import app.di.RankRepositoryFactory;
import app.rank.RankModelFactory;
import app.rank.RankPresenterFactory;
import app.rank.RankService;
import app.rank.RankView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRankComponent implements RankComponent {
    /**
     * Memoized RankModel, built once from the three AppComponent adapters.
     */
    private Provider<RankModel> rankModelProvider;
    private Provider<RankService> dataStoreProvider;
    private Provider<RankView> remoteSourceProvider;
    private Provider<RankPresenter> presenterProvider;
    /**
     * Uncached adapters over AppComponent methods, each re-queried on every get().
     */
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private DaggerRankComponent(DaggerRankComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerRankComponentBuilder builder() {
        return new DaggerRankComponentBuilder();
    }

    /**
     * Steps run in dependency order: adapters, model, module-backed service and view, error
     * handler, presenter. Each factory takes the provider value present at call time, so moving a
     * line above its dependency would hand that factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerRankComponentBuilder builder) {
        this.appManagerProvider =
                new AppManagerProvider(DaggerRankComponentBuilder.getAppComponent(builder));
        this.gsonProvider = new GsonProvider(DaggerRankComponentBuilder.getAppComponent(builder));
        this.applicationProvider =
                new ApplicationProvider(DaggerRankComponentBuilder.getAppComponent(builder));
        this.rankModelProvider =
                DoubleCheck.provider(
                        RankModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
        // Fully qualified because the imported app.rank.RankPresenterFactory has the same simple
        // name and builds the presenter below. This one builds the RankService provider from the
        // module and the model.
        this.dataStoreProvider =
                DoubleCheck.provider(
                        app.di.RankPresenterFactory.create(
                                DaggerRankComponentBuilder.getRankModule(builder), rankModelProvider));
        // The view provider needs only the module.
        this.remoteSourceProvider =
                DoubleCheck.provider(
                        RankRepositoryFactory.create(DaggerRankComponentBuilder.getRankModule(builder)));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(DaggerRankComponentBuilder.getAppComponent(builder));
        this.presenterProvider =
                DoubleCheck.provider(
                        RankPresenterFactory.create(
                                dataStoreProvider, remoteSourceProvider, errorHandlerProvider));
    }

    /**
     * Injects through BaseActivity_MembersInjector rather than the fragment variant, setting the
     * activity's mPresenter to the memoized presenter.
     */
    private RankActivity injectRankActivity(RankActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(RankActivity activity) {
        injectRankActivity(activity);
    }

    /**
     * Required-input builder; later setter calls overwrite earlier ones.
     */
    public static final class DaggerRankComponentBuilder {
        private RankModule rankModule;

        private AppComponent appComponent;

        private DaggerRankComponentBuilder() {
        }

        /**
         * Checks the module first, then the AppComponent. A missing value throws
         * IllegalStateException naming the canonical class name of the missing type. A second
         * build gives a separate component whose presenter is a different instance.
         */
        public RankComponent build() {

            if (rankModule == null) {
                throw new IllegalStateException(RankModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRankComponent(this);
        }

        public DaggerRankComponentBuilder setRankModule(RankModule rankModule) {
            // Null is rejected immediately via checkNotNull.
            this.rankModule = Preconditions.checkNotNull(rankModule);
            return this;
        }

        public DaggerRankComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Accessor used by initialize.
         */
        static RankModule getRankModule(DaggerRankComponentBuilder builder) {
            return builder.rankModule;
        }

        static AppComponent getAppComponent(DaggerRankComponentBuilder builder) {
            return builder.appComponent;
        }
    }

    /**
     * Adapter for AppComponent.application(). A null result throws a NullPointerException with the
     * shown message.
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
     * Adapter for AppComponent.rxErrorHandler(), with the same null handling.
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
     * Adapter for AppComponent.repositoryManager(), with the same null handling.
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
     * Adapter for AppComponent.gson(), with the same null handling.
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
