/*
 * Builds and holds the object graph that gives an AvatarFragment its presenter. A caller gets an
 * AvatarBuilder, sets both the AvatarModule and the AppComponent, then calls build(). Construction
 * wires a chain of providers: the repository manager feeds the model, the model and module feed
 * the AvatarApi, the module alone yields the WallpaperView, and those two plus the error handler
 * feed the presenter. Each link except the two AppComponent adapters is memoized, so one component
 * hands the same presenter to every fragment it injects.
 */
package app.injection;

import app.di.AvatarModelFactory;
import app.di.AvatarModule;
import app.di.AvatarViewFactory;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarFragment;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarModel;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpaper.AvatarPresenterFactory;
import wallpaper.AvatarApi;
import wallpaper.WallpaperView;

public final class DaggerAvatarComponent implements AvatarInjector {
    /**
     * Adapter that asks the AppComponent for the repository manager on each get(); it does no
     * caching of its own.
     */
    private AvatarCacheManagerProvider cacheManagerProvider;

    private Provider<AvatarModel> avatarModelProvider;

    /**
     * Typed as AvatarApi and built from the module plus the memoized model; the presenter receives
     * this rather than the model itself.
     */
    private Provider<AvatarApi> avatarRepositoryProvider;

    /**
     * Comes from the module alone and does not touch the AppComponent.
     */
    private Provider<WallpaperView> avatarDataProvider;

    private AvatarErrorHandlerProvider errorHandlerProvider;

    /**
     * Memoized, so the first inject() builds the presenter and everything beneath it, and later
     * injects reuse that object.
     */
    private Provider<AvatarPresenter> presenterProvider;

    /**
     * Private, so instances come only from AvatarBuilder.build(), which has already checked that
     * both inputs are set.
     */
    private DaggerAvatarComponent(AvatarBuilder builder) {
        initialize(builder);
    }

    public static AvatarBuilder builder() {
        return new AvatarBuilder();
    }

    /**
     * Assigns providers in dependency order. Each factory keeps the provider reference it is
     * handed, so a provider must be assigned before the line that passes it on, or the factory
     * would hold null. DoubleCheck wrappers put off calling into the wrapped factory until their
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AvatarBuilder builder) {
        this.cacheManagerProvider = new AvatarCacheManagerProvider(builder.appComponent);
        // Fully qualified to tell this factory apart from the imported app.di.AvatarModelFactory,
        // which the next step uses to build the AvatarApi.
        this.avatarModelProvider =
                DoubleCheck.provider(wallpaper.AvatarModelFactory.create(cacheManagerProvider));
        this.avatarRepositoryProvider =
                DoubleCheck.provider(
                        AvatarModelFactory.create(
                                builder.module, avatarModelProvider));
        this.avatarDataProvider = DoubleCheck.provider(AvatarViewFactory.create(builder.module));
        this.errorHandlerProvider = new AvatarErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        AvatarPresenterFactory.create(
                                avatarRepositoryProvider, avatarDataProvider, errorHandlerProvider));
    }

    /**
     * Fetches the presenter and sets it on the fragment. For example, injecting fragment A and
     * then fragment B from one component gives both the same presenter object.
     */
    private AvatarFragment injectAvatarFragment(AvatarFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AvatarFragment fragment) {
        injectAvatarFragment(fragment);
    }

    /**
     * Collects the two required inputs. Setters reject null at once with NullPointerException,
     * while an input that was never set is reported only by build().
     */
    public static final class AvatarBuilder {
        private AvatarModule module;

        private AppComponent appComponent;

        private AvatarBuilder() {
        }

        public AvatarBuilder setModule(AvatarModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AvatarBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module first, so when neither input was set the IllegalStateException names
         * AvatarModule.
         */
        public AvatarInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        AvatarModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAvatarComponent(this);
        }

        /**
         * Returns the stored field unchecked, which is null if appComponent(...) was never called.
         */
        static AppComponent appComponent(AvatarBuilder builder) {
            return builder.appComponent;
        }

        static AvatarModule module(AvatarBuilder builder) {
            return builder.module;
        }
    }

    /**
     * On every get() this reads the repository manager from the AppComponent. A null result fails
     * with NullPointerException and the message below instead of reaching the model.
     */
    private static class AvatarCacheManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AvatarCacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the RxErrorHandler, which goes straight into the presenter factory.
     */
    private static class AvatarErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        AvatarErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
