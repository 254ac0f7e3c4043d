/*
 * Builds the dependency graph for AvatarHomeFragment from a jess.arms AppComponent and an
 * AvatarHomeModule. The Builder collects both, build() rejects a missing one, and the private
 * constructor runs initialize. That method chains the repository manager into a cached
 * AvatarHomeModel. A factory taking the module and that model yields the AvatarHomeModelApi, and
 * the module alone yields the AvatarHomeView. Those feed, with the RxErrorHandler, into a cached
 * presenter that inject hands to the fragment through BaseFragment_MembersInjector. Cached objects
 * live as long as this component instance, so one component yields one model, one repository and
 * one presenter.
 */
package app.injection;

import avatar.AvatarHomeModelApi;
import avatar.AvatarHomeModelFactory;
import avatar.AvatarHomePresenterFactory;
import avatar.AvatarHomeView;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeFragment;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeModel;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.AvatarHomeModule;
import app.di.ProvidesAvatarHomeModelFactory;
import app.di.ProviderDelegateFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarHomeFragmentComponent implements AvatarHomeInjector {
    /**
     * Wrapped in DoubleCheck, so the first get() builds the model under a lock, and concurrent
     * first calls still make only one. Later calls return that same object.
     */
    private Provider<AvatarHomeModel> modelProvider;

    private Provider<AvatarHomeModelApi> repositoryProvider;

    private Provider<AvatarHomeView> dependencyProvider;

    private ServiceProvider serviceProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    /**
     * Created last in initialize. Its first get() pulls the repository, view and error handler and
     * builds the presenter that every later get() returns.
     */
    private Provider<AvatarHomePresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is required. Each factory captures the provider fields it is given at creation, so
     * a line moved above the field it reads would pass null into create.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(AvatarHomeModelFactory.create(serviceProvider));

        // builder.module is non-null here only because build() refuses to construct the component
        // without it.
        this.repositoryProvider = DoubleCheck.provider(ProvidesAvatarHomeModelFactory.create(builder.module, modelProvider));


        this.dependencyProvider = DoubleCheck.provider(ProviderDelegateFactory.create(builder.module));


        // Not cached: every get() calls appComponent.rxErrorHandler() again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.presenterProvider = DoubleCheck.provider(AvatarHomePresenterFactory.create(repositoryProvider, dependencyProvider, errorHandlerProvider));

    }

    @Override
    public void inject(AvatarHomeFragment fragment) {
        // The instance returned by injectFragment is dropped, since inject returns nothing.
        injectFragment(fragment);
    }

    private AvatarHomeFragment injectFragment(AvatarHomeFragment instance) {
        // Injecting a second fragment from this component hands injectMPresenter the same cached presenter.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Bridges AppComponent.repositoryManager() to a Provider for the model factory. It stores only
     * the AppComponent and asks it again on each get().
     */
    private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // A null from appComponent.repositoryManager() stops here as a NullPointerException with this message.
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

    public static final class Builder {
        private AvatarHomeModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null argument throws NullPointerException here, so the null tests in build() only
            // catch a setter that was never called. Calling the setter again replaces the earlier
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(AvatarHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks module before appComponent, so with neither set the message reads
         * "app.di.AvatarHomeModule must be set".
         */
        public AvatarHomeInjector build() {
            if (module == null) {
                throw new IllegalStateException(AvatarHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AvatarHomeFragmentComponent(this);
        }
    }

    /**
     * Private and called only from build(), so initialize always receives a builder with both
     * values set.
     */
    private AvatarHomeFragmentComponent(Builder builder) {
        initialize(builder);
    }
}
