/*
 * Assembles the LocalVideoPresenter that is injected into a LocalVideoFragment. Three uncached
 * adapters expose the AppComponent's repository manager, Gson and Application, and the model
 * factory takes all three. The module turns the cached model into the LocalVideoModelContract
 * source and also yields the LocalVideoView, and the presenter factory joins the source, the view
 * and the error handler. Every factory-built value sits behind DoubleCheck, so it is made on the
 * first get() and reused for the rest of the component's life.
 */
package app.injection;

import android.app.Application;

import app.di.LocalVideoDelegateFactory;
import app.di.LocalVideoItemFactory;
import app.di.LocalVideoModule;
import app.localvideo.LocalVideoModelContract;
import app.localvideo.LocalVideoModelFactory;
import app.localvideo.LocalVideoPresenterFactory;
import app.localvideo.LocalVideoView;
import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.localfile.video.LocalVideoFragment;
import com.android.xiu.widget.app.localfile.video.LocalVideoModel;
import com.android.xiu.widget.app.localfile.video.LocalVideoPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

public final class LocalVideoComponent implements LocalVideoFragmentComponent {
    private AppConfigProvider appConfigProvider;
    /**
     * Passes AppComponent.gson() to the model factory; not cached.
     */
    private GsonProvider gsonProvider;
    /**
     * Passes AppComponent.application(), which in this component only the model factory uses.
     */
    private ApplicationProvider applicationProvider;
    private Provider<LocalVideoModel> localVideoModelProvider;
    /**
     * Cached source built from the module and localVideoModelProvider.
     */
    private Provider<LocalVideoModelContract> dataSourceProvider;
    /**
     * Cached LocalVideoView from the module alone, and the presenter factory's second argument.
     */
    private Provider<LocalVideoView> repositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<LocalVideoPresenter> localVideoPresenterProvider;

    private LocalVideoComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The three adapters must exist before the model factory, and each later line likewise follows
     * its inputs, because create() takes the field values at call time. Out of order, a factory
     * would get null.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.localVideoModelProvider = DoubleCheck
                .provider(LocalVideoModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
        this.dataSourceProvider = DoubleCheck
                .provider(LocalVideoItemFactory.create(builder.module, localVideoModelProvider));
        this.repositoryProvider = DoubleCheck.provider(LocalVideoDelegateFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.localVideoPresenterProvider = DoubleCheck
                .provider(LocalVideoPresenterFactory.create(dataSourceProvider, repositoryProvider, errorHandlerProvider));
    }

    /**
     * The first call creates the presenter, source, view and model as needed. Later calls on this
     * component hand every fragment that same presenter.
     */
    private LocalVideoFragment injectFragment(LocalVideoFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, localVideoPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(LocalVideoFragment localVideoFragment) {
        injectFragment(localVideoFragment);
    }

    /**
     * Setters reject null with NullPointerException as soon as they are called, and build()
     * rejects a setter that was never called.
     */
    public static final class Builder {
        private LocalVideoModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(LocalVideoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returns a new component each time. A component built earlier keeps its own caches and is
         * unaffected by later setter calls.
         */
        public LocalVideoFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(LocalVideoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LocalVideoComponent(this);
        }
    }

    /**
     * Supplies the IRepositoryManager. AppComponent is queried on every get(), and a null result
     * fails with the given message.
     */
    private static class AppConfigProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the other adapters, it calls the AppComponent on every get() and turns a null result
     * into NullPointerException with the message.
     */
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

    /**
     * Uncached adapter over application(), with the same null check.
     */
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

    /**
     * Uncached adapter over rxErrorHandler(), handed to the presenter factory rather than the
     * model.
     */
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
