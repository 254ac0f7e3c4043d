/*
 * Wires the presenter for UserInfoEditActivity from a jess.arms AppComponent and a
 * UserInfoEditModule. initialize first makes uncached bridges for the repository manager, Gson and
 * Application. It feeds them to useredit.UserInfoEditModelFactory for a cached model, and
 * app.di.UserInfoEditModelFactory combines the module with that model to produce the
 * UserInfoEditModelContract. The module separately supplies a ResourceSource. The presenter
 * factory then takes those two together with bridges to the error handler, Application, image
 * loader and AppManager, and inject sets the result on the activity.
 */
package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.account.edit.UserInfoEditActivity;
import com.android.xiu.widget.app.account.edit.UserInfoEditModel;
import com.android.xiu.widget.app.account.edit.UserInfoEditPresenter;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.ResourceFactory;
import app.di.UserInfoEditModule;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import useredit.ResourceSource;
import useredit.UserInfoEditModelContract;
import app.di.UserInfoEditModelFactory;
import useredit.UserInfoEditPresenterFactory;

public final class UserInfoEditComponent implements UserInfoEditActivityComponent {

    /**
     * Built from the module and the cached model, then cached itself. The presenter factory reads
     * it.
     */
    private Provider<UserInfoEditModelContract> repositoryProvider;

    /**
     * Uncached: each get() asks appComponent.gson() again and checks the result for null.
     */
    private GsonProvider gsonHolder;

    private ApplicationProvider applicationHolder;

    /**
     * The cached model, made on the first get() from the service, Gson and Application providers.
     */
    private Provider<UserInfoEditModel> modelProvider;

    /**
     * The module's ResourceSource, cached once created. It depends on nothing but the module.
     */
    private Provider<ResourceSource> dataSourceProvider;

    private ServiceProvider serviceHolder;

    private ErrorHandlerProvider errorHandlerHolder;

    private ImageLoaderProvider imageLoaderHolder;

    private SettingsProvider settingsHolder;

    /**
     * Assigned last because its factory takes six of the providers above. Its first get() builds
     * the single presenter.
     */
    private Provider<UserInfoEditPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. The three bridges come first because the model factory captures them, and the
     * model precedes the repository. The presenter line needs every earlier field assigned, or
     * null would be passed into create.
     */
    private void initialize(final Builder builder) {
        this.serviceHolder = new ServiceProvider(builder.appComponent);
        this.gsonHolder = new GsonProvider(builder.appComponent);
        this.applicationHolder = new ApplicationProvider(builder.appComponent);
        // Written fully qualified because the imported UserInfoEditModelFactory is the app.di one
        // used on the next line.
        this.modelProvider = DoubleCheck.provider(useredit.UserInfoEditModelFactory.create(serviceHolder, gsonHolder, applicationHolder));
        this.repositoryProvider = DoubleCheck.provider(UserInfoEditModelFactory.create(builder.module, modelProvider));


        // Needs only the module, so it has no dependency on the model chain above.
        this.dataSourceProvider = DoubleCheck.provider(ResourceFactory.create(builder.module));


        this.errorHandlerHolder = new ErrorHandlerProvider(builder.appComponent);

        this.imageLoaderHolder = new ImageLoaderProvider(builder.appComponent);

        this.settingsHolder = new SettingsProvider(builder.appComponent);

        // applicationHolder goes to both the model factory and the presenter factory. Because it
        // is uncached, each get() calls appComponent.application() again.
        this.presenterProvider = DoubleCheck.provider(UserInfoEditPresenterFactory.create(repositoryProvider, dataSourceProvider, errorHandlerHolder, applicationHolder, imageLoaderHolder, settingsHolder));
    }

    @Override
    public void inject(UserInfoEditActivity activity) {
        injectActivity(activity);
    }

    /**
     * Sets the activity's presenter through BaseActivity_MembersInjector. inject drops the
     * returned instance.
     */
    private UserInfoEditActivity injectActivity(UserInfoEditActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }


    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Looks up appComponent.application() on every get(). A null result throws
     * NullPointerException with this message.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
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
     * Supplies the AppComponent's ImageLoader to the presenter factory and checks it for null on
     * each get().
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies appComponent.appManager() as an AppManager to the presenter factory, with the same
     * null check.
     */
    private static class SettingsProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        SettingsProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private UserInfoEditModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Module is tested before appComponent, so with neither set the message reads
         * "app.di.UserInfoEditModule must be set".
         */
        public UserInfoEditActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(UserInfoEditModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UserInfoEditComponent(this);
        }

        /**
         * Null throws NullPointerException immediately, so the test in build() catches only a
         * setter that was never called.
         */
        public Builder setModule(UserInfoEditModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Private and reached only through build(), so initialize sees both builder fields set.
     */
    private UserInfoEditComponent(Builder builder) {
        initialize(builder);
    }


}
