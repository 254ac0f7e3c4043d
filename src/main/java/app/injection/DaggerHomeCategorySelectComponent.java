/*
 * Assembles the dependencies of HomeCategorySelectActivity from a jess.arms AppComponent and a
 * HomeCategorySelectModule. Builder gathers both, build() fails with IllegalStateException if
 * either is missing, and the private constructor runs initialize. That method wires the repository
 * manager into a cached HomeCategorySelectModel. Factories taking the module then yield a
 * HomeCategoryModelContract over that model and a HomeCategorySelectDelegate. These join the
 * RxErrorHandler in a cached presenter, which inject sets on the activity.
 */
package app.injection;

import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectActivity;
import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectModel;
import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.HomeCategorySelectModule;
import app.di.ProvidesHomeCategoryModelFactory;
import app.di.ProvidesHomeCategorySelectDelegateFactory;
import homecategory.HomeCategoryModelContract;
import homecategory.HomeCategorySelectDelegate;
import homecategory.HomeCategorySelectModelFactory;
import homecategory.HomeCategorySelectPresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeCategorySelectComponent implements HomeCategorySelectComponent {

    /**
     * Cached by DoubleCheck. It is built once, on the first get(), from the repository manager and
     * then reused for the life of this component.
     */
    private Provider<HomeCategorySelectModel> modelProvider;

    /**
     * Built from the module and the cached model, and cached too, so repeated get() calls return
     * one instance.
     */
    private Provider<HomeCategoryModelContract> repositoryProvider;

    private Provider<HomeCategorySelectDelegate> dependencyProvider;

    private ServiceProvider serviceProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    /**
     * Depends on all three provider fields above plus errorHandlerProvider, so it must be created
     * after them.
     */
    private Provider<HomeCategorySelectPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Fields are assigned in dependency order because each create
     * call captures the provider objects it is given at that moment.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(HomeCategorySelectModelFactory.create(serviceProvider));

        this.repositoryProvider = DoubleCheck.provider(ProvidesHomeCategoryModelFactory.create(builder.module, modelProvider));


        // Needs only the module, so its one ordering tie is that it must exist before the
        // presenter line.
        this.dependencyProvider = DoubleCheck.provider(ProvidesHomeCategorySelectDelegateFactory.create(builder.module));


        // This wrapper is not cached: each get() calls appComponent.rxErrorHandler() again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.presenterProvider = DoubleCheck.provider(HomeCategorySelectPresenterFactory.create(repositoryProvider, dependencyProvider, errorHandlerProvider));

    }

    @Override
    public void inject(HomeCategorySelectActivity activity) {
        // The activity returned by injectActivity is dropped.
        injectActivity(activity);
    }

    private HomeCategorySelectActivity injectActivity(HomeCategorySelectActivity instance) {
        // The activity is paired with the cached presenter through BaseActivity_MembersInjector, whereas the fragment
        // components here use BaseFragment_MembersInjector.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Adapts appComponent.repositoryManager() to Provider so the model factory can take it. It
     * stores nothing but the AppComponent.
     */
    private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // A null from appComponent.repositoryManager() fails here with a NullPointerException and this
            // message.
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
            // Asks the AppComponent on each call and throws NullPointerException with this message
            // if it gives back null.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters may run in any order and may repeat, and the last non-null value is kept.
     */
    public static final class Builder {
        private HomeCategorySelectModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Module is tested first, so with no setter called the message reads
         * "app.di.HomeCategorySelectModule must be set".
         */
        public HomeCategorySelectComponent build() {
            if (module == null) {
                throw new IllegalStateException(HomeCategorySelectModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeCategorySelectComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, which leaves the check in build() to
         * catch only a setter that was never called.
         */
        public Builder setModule(HomeCategorySelectModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private DaggerHomeCategorySelectComponent(Builder builder) {
        initialize(builder);
    }
}
