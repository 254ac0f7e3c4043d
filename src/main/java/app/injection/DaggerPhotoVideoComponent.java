package app.injection;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.photovideo.BaseVideoFragmentMembersInjector;
import com.android.xiu.widget.app.photovideo.PhotoVideoFragment;
import com.android.xiu.widget.app.photovideo.PhotoVideoModel;
import com.android.xiu.widget.app.photovideo.PhotoVideoModelFactory;
import com.android.xiu.widget.app.photovideo.PhotoVideoPresenter;
import com.android.xiu.widget.app.photovideo.PhotoVideoPresenterFactory;
import com.android.xiu.widget.app.photovideo.PhotoVideoView;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * Wires the presenter for PhotoVideoFragment. Here the module is a PhotoVideoView instance, and it
 * is handed straight to the presenter.
 */
public final class DaggerPhotoVideoComponent implements PhotoVideoComponent {
    private AppConfigProvider appConfigProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<PhotoVideoModel> photoVideoModelProvider;
    private Provider<PhotoVideoView> dataSourceProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<PhotoVideoPresenter> presenterProvider;

    private DaggerPhotoVideoComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns the interface type. The concrete Builder is private, so callers can use only the
     * PhotoVideoComponent.Builder methods.
     */
    public static PhotoVideoComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order follows dependencies: a provider must be assigned before a later factory receives it,
     * or that factory gets null.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.photoVideoModelProvider = DoubleCheck
                .provider(PhotoVideoModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
        // The PhotoVideoView from the builder is bound as-is through InstanceFactory rather than
        // produced by a module factory. build() has already ensured it is non-null.
        this.dataSourceProvider = InstanceFactory.create(builder.module);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        // The presenter takes the model provider directly, with no separate data-source step in
        // between.
        this.presenterProvider = DoubleCheck
                .provider(PhotoVideoPresenterFactory.create((Provider) photoVideoModelProvider, dataSourceProvider,
                        errorHandlerProvider));
    }

    private PhotoVideoFragment injectFragment(PhotoVideoFragment photoVideoFragment) {
        // Injects through BaseVideoFragmentMembersInjector.injectPresenter, not the BaseFragment
        // injector the other fragments use.
        BaseVideoFragmentMembersInjector.injectPresenter(photoVideoFragment, presenterProvider.get());
        return photoVideoFragment;
    }

    @Override
    public void inject(PhotoVideoFragment photoVideoFragment) {
        injectFragment(photoVideoFragment);
    }

    private static final class Builder implements PhotoVideoComponent.Builder {
        private AppComponent appComponent;
        private PhotoVideoView module;

        @Override
        public PhotoVideoComponent build() {
            // appComponent is checked before module here, so when both are missing the error names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(PhotoVideoView.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoVideoComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(PhotoVideoView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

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

    /**
     * Supplies the RxErrorHandler. It is queried from AppComponent on each get(), and a null
     * result fails with the message.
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
