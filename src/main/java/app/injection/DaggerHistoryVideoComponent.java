/*
 * Assembles the history video screen's presenter and sets it on a HistoryVideoFragment. A Builder
 * gathers the module and the app component. initialize() adapts three app-wide services
 * (repository manager, Gson, Application) into Providers and builds the cached model from them.
 * The module then exposes that model as HistoryVideoItem and supplies the HistoryVideoDelegate
 * view, and these two plus the error handler go to the presenter factory. Wrapped providers create
 * their value once per component instance, so a second inject() reuses the same presenter.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.di.HistoryVideoDelegateFactory;
import app.di.HistoryVideoItemFactory;
import app.di.HistoryVideoModule;
import historyvideo.HistoryVideoDelegate;
import historyvideo.HistoryVideoItem;
import historyvideo.HistoryVideoModelFactory;
import historyvideo.HistoryVideoPresenterFactory;
import com.android.xiu.widget.app.history.HistoryVideoFragment;
import com.android.xiu.widget.app.history.HistoryVideoModel;
import com.android.xiu.widget.app.history.HistoryVideoPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHistoryVideoComponent implements HistoryVideoComponent {
    /**
     * The first three fields are thin adapters over the app component. Unlike the
     * DoubleCheck-wrapped providers they don't cache, and each get() fails on a null service.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private Provider<HistoryVideoModel> historyVideoModelProvider;

    /**
     * HistoryVideoItem is the model type the presenter depends on; the module derives it from the
     * concrete HistoryVideoModel.
     */
    private Provider<HistoryVideoItem> modelProvider;

    private Provider<HistoryVideoDelegate> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<HistoryVideoPresenter> presenterProvider;

    private DaggerHistoryVideoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Steps run in dependency order because each factory receives the provider fields as they
     * stand at that moment; moving an assignment below its first use would pass null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model is the only consumer of the Gson and Application providers here, so those
        // services reach the screen only through it.
        this.historyVideoModelProvider =
                DoubleCheck.provider(
                        HistoryVideoModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.modelProvider =
                DoubleCheck.provider(
                        HistoryVideoItemFactory.create(
                                builder.historyVideoModule, historyVideoModelProvider));
        // The view comes from the module alone and needs nothing from the app component.
        this.viewProvider =
                DoubleCheck.provider(HistoryVideoDelegateFactory.create(builder.historyVideoModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        HistoryVideoPresenterFactory.create(
                                modelProvider, viewProvider, errorHandlerProvider));
    }

    /**
     * presenterProvider.get() builds the presenter on the first call and returns the cached one
     * afterwards.
     */
    private HistoryVideoFragment injectFragment(HistoryVideoFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(HistoryVideoFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private HistoryVideoModule historyVideoModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException for a null module, so a bad argument fails at
         * the call site rather than in build().
         */
        public Builder historyVideoModule(HistoryVideoModule historyVideoModule) {
            this.historyVideoModule = checkNotNull(historyVideoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Example: builder().appComponent(c).build() without historyVideoModule(...) throws
         * IllegalStateException whose message is the module's canonical class name followed by "
         * must be set".
         */
        public HistoryVideoComponent build() {
            if (historyVideoModule == null) {
                throw new IllegalStateException(HistoryVideoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHistoryVideoComponent(this);
        }
    }

    /**
     * Wraps appComponent.repositoryManager(); the message below is what a null return reports.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the app component's shared Gson to the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the Application instance to the model factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the app-wide RxErrorHandler that is handed to the presenter.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
