/*
 * Builds and holds the object graph that gives a PermissionActivity its presenter. Callers go
 * through the PermissionComponent.Builder interface: they supply an AppComponent and, through
 * setModule, a ready PermissionView, then call build(). The model is created from three
 * AppComponent services: repository manager, Gson and Application. The presenter combines the
 * memoized model with the caller's PermissionView. Unlike the fragment components, this one
 * injects an activity and takes no error handler. Model and presenter are memoized, so each
 * activity injected by one component gets the same presenter.
 */
package app.injection;

import app.permission.di.PermissionModelFactory;
import app.permission.di.PermissionPresenterFactory;
import app.permission.di.PermissionView;
import com.android.xiu.widget.app.permission.PermissionActivity;
import com.android.xiu.widget.app.permission.PermissionModel;
import com.android.xiu.widget.app.permission.PermissionPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPermissionComponent implements PermissionComponent {
    /**
     * Adapters around AppComponent accessors; each get() calls the accessor again and does no
     * caching.
     */
    private PermissionCacheManagerProvider cacheManagerProvider;

    private PermissionGsonProvider gsonProvider;

    private PermissionApplicationProvider applicationProvider;

    /**
     * Memoized, so the three AppComponent services are fetched when the model is first built and
     * not again through this path.
     */
    private Provider<PermissionModel> permissionModelProvider;

    /**
     * Holds the PermissionView passed to setModule; the field name is kept as it stands.
     */
    private Provider<PermissionView> repositoryProvider;

    /**
     * Memoized; built on the first inject() from the model and the caller's view.
     */
    private Provider<PermissionPresenter> presenterProvider;

    /**
     * Only PermissionBuilder.build() invokes this, once both inputs are known to be set.
     */
    private DaggerPermissionComponent(PermissionBuilder builder) {
        initialize(builder);
    }

    /**
     * Exposes the private builder only through the PermissionComponent.Builder interface.
     */
    public static PermissionComponent.Builder builder() {
        return new PermissionBuilder();
    }

    /**
     * The three adapters must exist before PermissionModelFactory.create captures them, and the
     * model and view providers before the presenter factory does. An assignment moved below its
     * first use would leave a factory holding null. DoubleCheck postpones real construction until
     * the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PermissionBuilder builder) {
        this.cacheManagerProvider = new PermissionCacheManagerProvider(builder.appComponent);
        this.gsonProvider = new PermissionGsonProvider(builder.appComponent);
        this.applicationProvider = new PermissionApplicationProvider(builder.appComponent);
        this.permissionModelProvider =
                DoubleCheck.provider(
                        PermissionModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory hands back this same object on every get(); build() has already ruled
        // out null.
        this.repositoryProvider = InstanceFactory.create(builder.repository);
        this.presenterProvider =
                DoubleCheck.provider(PermissionPresenterFactory.create(permissionModelProvider, repositoryProvider));
    }

    /**
     * Uses BaseActivity_MembersInjector because the target is an activity. A second activity
     * injected from the same component receives the identical presenter.
     */
    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PermissionActivity activity) {
        injectPermissionActivity(activity);
    }

    /**
     * Setters reject null with NullPointerException right away; build() catches inputs that were
     * never supplied.
     */
    private static final class PermissionBuilder implements PermissionComponent.Builder {
        private AppComponent appComponent;

        private PermissionView repository;

        private PermissionBuilder() {
        }

        @Override
        public PermissionBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the PermissionView argument in the repository field; despite the method name, it
         * receives the view object that the presenter uses.
         */
        @Override
        public PermissionBuilder setModule(PermissionView repository) {
            this.repository = Preconditions.checkNotNull(repository);
            return this;
        }

        /**
         * The AppComponent is checked first; if both are missing the exception names AppComponent,
         * and if only the view is missing it names PermissionView.
         */
        @Override
        public PermissionComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (repository == null) {
                throw new IllegalStateException(
                        PermissionView.class.getCanonicalName() + " must be set");
            }
            return new DaggerPermissionComponent(this);
        }

        /**
         * Unchecked reads of the builder fields; they return null if the matching setter was never
         * called.
         */
        static AppComponent appComponent(PermissionBuilder builder) {
            return builder.appComponent;
        }

        static PermissionView repository(PermissionBuilder builder) {
            return builder.repository;
        }
    }

    /**
     * A null return from appComponent.repositoryManager() fails here with NullPointerException and
     * this message, not later inside the model.
     */
    private static class PermissionCacheManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        PermissionCacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same check for appComponent.gson().
     */
    private static class PermissionGsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        PermissionGsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same check for appComponent.application().
     */
    private static class PermissionApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        PermissionApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
