package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import panoramaplay.PanoramaPlayModelFactory;
import panoramaplay.PanoramaPlayPresenterFactory;
import panoramaplay.PanoramaPlayView;
import com.android.xiu.widget.app.play.panorama.PanoramaPlayFragment;
import com.android.xiu.widget.app.play.panorama.PanoramaPlayModel;
import com.android.xiu.widget.app.play.panorama.PanoramaPlayPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects a PanoramaPlayFragment. The view is supplied directly to the builder, with no module in
 * between.
 */
public final class DaggerPanoramaPlayComponent implements PanoramaPlayComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<PanoramaPlayModel> panoramaPlayModelProvider;

    private Provider<PanoramaPlayView> presenterModuleProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<PanoramaPlayPresenter> presenterProvider;

    private DaggerPanoramaPlayComponent(Builder builder) {
        initialize(builder);
    }

    public static PanoramaPlayComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned before the factories that capture them. Reordering would pass null
     * into a create call.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.panoramaPlayModelProvider =
                DoubleCheck.provider(PanoramaPlayModelFactory.create(repositoryManagerProvider));
        // Wraps the exact view passed to setModule, so the presenter always receives that same
        // object.
        this.presenterModuleProvider = InstanceFactory.create(builder.presenterModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        PanoramaPlayPresenterFactory.create(
                                panoramaPlayModelProvider,
                                presenterModuleProvider,
                                errorHandlerProvider));
    }

    private PanoramaPlayFragment injectFragment(PanoramaPlayFragment instance) {
        // The presenter is cached, so every inject through this component shares it.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PanoramaPlayFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Callers see only the PanoramaPlayComponent.Builder interface, because this class is
     * private.
     */
    private static final class Builder implements PanoramaPlayComponent.Builder {
        private AppComponent appComponent;

        private PanoramaPlayView presenterModule;

        private Builder() {
        }

        @Override
        public Builder setModule(PanoramaPlayView presenterModule) {
            this.presenterModule = checkNotNull(presenterModule);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public PanoramaPlayComponent build() {
            // The setters reject null, so only an unset value fails here. The app component is
            // checked before the view.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                throw new IllegalStateException(PanoramaPlayView.class.getCanonicalName() + " must be set");
            }
            return new DaggerPanoramaPlayComponent(this);
        }
    }

    /**
     * Resolves the repository manager lazily and throws if the app component returns null.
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
