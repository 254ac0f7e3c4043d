/*
 * Builds and holds the object graph that gives a UserInfoActivity its presenter. A caller sets the
 * UserInfoModule and the AppComponent on UserInfoBuilder and calls build(). The model is built
 * from three AppComponent services: repository manager, Gson and Application.
 * UserInfoPresenterFactory turns the module and model into a UserInfoModelContract, and
 * UserInfoRepositoryFactory turns the module alone into a UserInfoRepository. The presenter takes
 * both plus the AppComponent's RxErrorHandler. Model, contract, repository and presenter are each
 * memoized, so one component gives every activity it injects the same presenter.
 */
package app.injection;

import android.app.Application;

import app.di.UserInfoModule;
import app.di.UserInfoPresenterFactory;
import app.di.UserInfoRepositoryFactory;
import com.android.xiu.widget.app.account.userinfo.UserInfoActivity;
import com.android.xiu.widget.app.account.userinfo.UserInfoModel;
import com.android.xiu.widget.app.account.userinfo.UserInfoPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import userinfo.UserInfoModelContract;
import userinfo.UserInfoModel_Factory;
import userinfo.UserInfoPresenter_Factory;
import userinfo.UserInfoRepository;

public final class DaggerUserInfoComponent implements UserInfoActivityInjector {
    /**
     * This adapter and the two below forward to AppComponent accessors on each get(), with no
     * caching.
     */
    private UserInfoCacheManagerProvider cacheManagerProvider;

    private UserInfoGsonProvider gsonProvider;

    private UserInfoApplicationProvider applicationProvider;

    /**
     * Memoized; the model consumes the three adapters above only when it is first created.
     */
    private Provider<UserInfoModel> userInfoModelProvider;

    /**
     * Typed as UserInfoModelContract and produced by UserInfoPresenterFactory from the module and
     * the model; the presenter sees the model only through this.
     */
    private Provider<UserInfoModelContract> repositoryProvider;

    /**
     * A UserInfoRepository produced by UserInfoRepositoryFactory from the module, independent of
     * the AppComponent.
     */
    private Provider<UserInfoRepository> dataProvider;

    private UserInfoErrorHandlerProvider errorHandlerProvider;

    /**
     * Memoized; built on the first inject() and reused afterwards.
     */
    private Provider<UserInfoPresenter> presenterProvider;

    /**
     * Only UserInfoBuilder.build() reaches this, after both inputs have been checked.
     */
    private DaggerUserInfoComponent(UserInfoBuilder builder) {
        initialize(builder);
    }

    public static UserInfoBuilder builder() {
        return new UserInfoBuilder();
    }

    /**
     * Assignment order follows dependencies. The three adapters come before the model factory, the
     * model before the contract factory, and the contract, repository and error handler before the
     * presenter factory. Each create(...) keeps the provider references it receives, so a
     * reordered line would pass null. The DoubleCheck wrappers defer building until the first
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserInfoBuilder builder) {
        this.cacheManagerProvider = new UserInfoCacheManagerProvider(builder.appComponent);
        this.gsonProvider = new UserInfoGsonProvider(builder.appComponent);
        this.applicationProvider = new UserInfoApplicationProvider(builder.appComponent);
        this.userInfoModelProvider =
                DoubleCheck.provider(
                        UserInfoModel_Factory.create(cacheManagerProvider, gsonProvider, applicationProvider));
        // The module goes in as a value, not a provider, so it must already be set; build()
        // guarantees this.
        this.repositoryProvider =
                DoubleCheck.provider(
                        UserInfoPresenterFactory.create(
                                builder.module, userInfoModelProvider));
        this.dataProvider = DoubleCheck.provider(UserInfoRepositoryFactory.create(builder.module));
        this.errorHandlerProvider = new UserInfoErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        UserInfoPresenter_Factory.create(
                                repositoryProvider, dataProvider, errorHandlerProvider));
    }

    /**
     * Sets the memoized presenter through BaseActivity_MembersInjector. A second activity injected
     * by the same component gets the identical presenter.
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(UserInfoActivity activity) {
        injectUserInfoActivity(activity);
    }

    /**
     * Setters reject null immediately with NullPointerException; fields left unset are caught by
     * build().
     */
    public static final class UserInfoBuilder {
        private UserInfoModule module;

        private AppComponent appComponent;

        private UserInfoBuilder() {
        }

        public UserInfoBuilder setModule(UserInfoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public UserInfoBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module before the AppComponent, so an empty builder names UserInfoModule in
         * its IllegalStateException.
         */
        public UserInfoActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        UserInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

        /**
         * Plain reads of the builder fields; they return null for any input that was not set.
         */
        static AppComponent appComponent(UserInfoBuilder builder) {
            return builder.appComponent;
        }

        static UserInfoModule module(UserInfoBuilder builder) {
            return builder.module;
        }
    }

    /**
     * Each get() calls appComponent.repositoryManager(); a null result throws NullPointerException
     * with this message.
     */
    private static class UserInfoCacheManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        UserInfoCacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check for appComponent.gson().
     */
    private static class UserInfoGsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        UserInfoGsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check for appComponent.application().
     */
    private static class UserInfoApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        UserInfoApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check for appComponent.rxErrorHandler(), which only the presenter factory
     * consumes.
     */
    private static class UserInfoErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        UserInfoErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
