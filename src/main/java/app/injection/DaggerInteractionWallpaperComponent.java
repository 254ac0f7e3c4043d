package app.injection;

import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperModel;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.wallpaper.InteractionWallpaperModelFactory;
import app.wallpaper.InteractionWallpaperPresenterFactory;
import app.wallpaper.InteractionWallpaperView;

/**
 * Implements InteractionWallpaperComponent for InteractionWallpaperActivity. The view comes from
 * the builder, not from a module.
 */
public final class DaggerInteractionWallpaperComponent implements InteractionWallpaperComponent {
    private Provider<InteractionWallpaperModel> modelProvider;

    private Provider<InteractionWallpaperView> repositoryProvider;

    private ServiceProvider serviceProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<InteractionWallpaperPresenter> presenterProvider;

    public static InteractionWallpaperComponent.Builder builder() {
        return new Builder();
    }

    /**
     * serviceProvider must be assigned before the model factory captures it. Otherwise the model
     * factory would hold null.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(InteractionWallpaperModelFactory.create(serviceProvider));

        // Despite the field name, this holds the InteractionWallpaperView passed to setModule.
        // Every get() returns that same object.
        this.repositoryProvider = InstanceFactory.create(builder.repositoryComponent);

        // Not cached: every get() asks appComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        // The presenter takes the cached model, the builder's view and the uncached error handler.
        // DoubleCheck builds it at most once per component.
        this.presenterProvider = DoubleCheck.provider(InteractionWallpaperPresenterFactory.create((Provider) modelProvider, repositoryProvider, errorHandlerProvider));

    }

    @Override
    public void inject(InteractionWallpaperActivity activity) {
        injectActivity(activity);
    }

    private InteractionWallpaperActivity injectActivity(InteractionWallpaperActivity instance) {
        // The activity and the cached presenter are passed to injectMPresenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // A null result becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Private and reached only through builder(), which exposes it as the interface type.
     */
    private static final class Builder implements InteractionWallpaperComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;

        private InteractionWallpaperView repositoryComponent;

        private Builder() {
        }

        @Override
        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setModule(InteractionWallpaperView repositoryComponent) {
            // Null is rejected at once with NullPointerException.
            this.repositoryComponent = Preconditions.checkNotNull(repositoryComponent);
            return this;
        }

        @Override
        public InteractionWallpaperComponent build() {
            // appComponent is checked before the view. With neither setter called, the exception
            // names com.jess.arms.di.component.AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (repositoryComponent == null) {
                throw new IllegalStateException(InteractionWallpaperView.class.getCanonicalName() + " must be set");
            }
            return new DaggerInteractionWallpaperComponent(this);
        }
    }

    private DaggerInteractionWallpaperComponent(Builder builder) {
        initialize(builder);
    }
}
