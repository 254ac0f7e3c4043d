/*
 * Assembles the UserAvatarPresenter for a UserAvatarActivity from an AppComponent and a
 * UserAvatarModule gathered by Builder. Six uncached adapters read the repository manager, Gson,
 * Application, error handler, image loader and AppManager from the AppComponent on every get().
 * The first three feed the model factory. The module turns the cached model into the
 * UserAvatarContractModel source and also yields the UserAvatarContractView. The presenter factory
 * then takes the source, view, error handler, Application, image loader and AppManager.
 * DoubleCheck keeps one model, source, view and presenter per component, each created on first
 * use.
 */
package app.injection;

import android.app.Application;

import app.di.UserAvatarDelegateFactory;
import app.di.UserAvatarItemFactory;
import app.di.UserAvatarModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.account.avatar.UserAvatarActivity;
import com.android.xiu.widget.app.account.avatar.UserAvatarModel;
import com.android.xiu.widget.app.account.avatar.UserAvatarPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import useravatar.UserAvatarContractModel;
import useravatar.UserAvatarContractView;
import useravatar.UserAvatarModelFactory;
import useravatar.UserAvatarPresenterFactory;
import com.jess.arms.di.component.AppComponent;

public final class UserAvatarComponent implements UserAvatarActivityComponent {
    private AppConfigProvider appConfigProvider;
    private GsonProvider gsonProvider;
    /**
     * Has two consumers: the model factory and the presenter factory both take this same adapter.
     */
    private ApplicationProvider applicationProvider;
    private Provider<UserAvatarModel> userAvatarModelProvider;
    /**
     * Cached UserAvatarContractModel built from the module and userAvatarModelProvider.
     */
    private Provider<UserAvatarContractModel> avatarDataSourceProvider;
    /**
     * Cached UserAvatarContractView from the module alone, passed second to the presenter factory.
     */
    private Provider<UserAvatarContractView> avatarRepositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    /**
     * Yields the AppManager from appComponent.appManager() and is the presenter factory's sixth
     * argument.
     */
    private SharedDataProvider sharedDataProvider;
    private Provider<UserAvatarPresenter> userAvatarPresenterProvider;

    private UserAvatarComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create() captures the field values present when it runs, so every line must follow its
     * inputs. The presenter comes last because it needs six providers, and running it earlier
     * would pass null for any not yet assigned.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.userAvatarModelProvider = DoubleCheck
                .provider(UserAvatarModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
        this.avatarDataSourceProvider = DoubleCheck
                .provider(UserAvatarItemFactory.create(builder.module, userAvatarModelProvider));
        this.avatarRepositoryProvider = DoubleCheck.provider(UserAvatarDelegateFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.sharedDataProvider = new SharedDataProvider(builder.appComponent);
        // Arguments are positional, in this order: source, view, error handler, Application, image
        // loader, AppManager.
        this.userAvatarPresenterProvider = DoubleCheck
                .provider(UserAvatarPresenterFactory.create(avatarDataSourceProvider, avatarRepositoryProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider, sharedDataProvider));
    }

    /**
     * Uses the activity-side members injector. The first call triggers creation of the presenter
     * and its cached inputs, and later activities injected by this component share that presenter.
     */
    private UserAvatarActivity injectActivity(UserAvatarActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, userAvatarPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(UserAvatarActivity userAvatarActivity) {
        injectActivity(userAvatarActivity);
    }

    /**
     * Setters throw NullPointerException on null right away and return this, so they chain in any
     * order.
     */
    public static final class Builder {
        private UserAvatarModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(UserAvatarModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fails with IllegalStateException naming UserAvatarModule or AppComponent when that
         * setter was skipped; otherwise it returns a new component with fresh caches.
         */
        public UserAvatarActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(UserAvatarModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UserAvatarComponent(this);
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

    /**
     * Uncached adapter over imageLoader(). A null return throws NullPointerException with the
     * message.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached adapter over appManager(), with the same null check as the others.
     */
    private static class SharedDataProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        SharedDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
