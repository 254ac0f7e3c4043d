/*
 * Builds the theme widget screen's presenter and sets it on a ThemeWidgetFragment. After the
 * Builder has received the module and the app component, the repository manager feeds a cached
 * ThemeWidgetModel. The module adapts that model to ThemeWidgetContract.Model and supplies
 * ThemeWidgetContract.View. The presenter is built from that model, that view and the app's
 * RxErrorHandler. DoubleCheck caches each wrapped value once per component, so fragments injected
 * through one instance share the same model and presenter.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.di.ThemeWidgetModelFactory;
import app.di.ThemeWidgetModule;
import app.di.ThemeWidgetViewFactory;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetContract;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetFragment;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetModel;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetModel_Factory;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetPresenter;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetPresenter_Factory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeWidgetComponent implements ThemeWidgetFragmentInjector {
    /**
     * Reads the repository manager from the app component on every get(); nothing is cached at
     * this level.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<ThemeWidgetModel> themeWidgetModelProvider;

    /**
     * The contract-typed model the presenter receives, derived by the module from the concrete
     * model.
     */
    private Provider<ThemeWidgetContract.Model> modelProvider;

    private Provider<ThemeWidgetContract.View> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<ThemeWidgetPresenter> presenterProvider;

    private ThemeWidgetComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created bottom-up because each factory captures the provider fields passed to
     * it; reordering these steps would hand a factory a null provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        // Cached so the module's model binding always wraps one ThemeWidgetModel per component.
        this.themeWidgetModelProvider =
                DoubleCheck.provider(ThemeWidgetModel_Factory.create(repositoryManagerProvider));
        this.modelProvider =
                DoubleCheck.provider(
                        ThemeWidgetModelFactory.create(
                                builder.themeWidgetModule, themeWidgetModelProvider));
        this.viewProvider =
                DoubleCheck.provider(ThemeWidgetViewFactory.create(builder.themeWidgetModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        // First get() constructs the presenter, and every later get() on this component returns
        // that same object.
        this.presenterProvider =
                DoubleCheck.provider(
                        ThemeWidgetPresenter_Factory.create(
                                modelProvider, viewProvider, errorHandlerProvider));
    }

    /**
     * Sets the fragment's presenter field through the base fragment's member injector; no other
     * members are injected here.
     */
    private ThemeWidgetFragment injectFragment(ThemeWidgetFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ThemeWidgetFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ThemeWidgetModule themeWidgetModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null fails immediately with NullPointerException, so the module is never stored as null.
         */
        public Builder themeWidgetModule(ThemeWidgetModule themeWidgetModule) {
            this.themeWidgetModule = checkNotNull(themeWidgetModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException with the missing type's canonical name when either input
         * was not supplied; only then is the component created.
         */
        public ThemeWidgetFragmentInjector build() {
            if (themeWidgetModule == null) {
                throw new IllegalStateException(
                        ThemeWidgetModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ThemeWidgetComponent(this);
        }
    }

    /**
     * Lets the model factory depend on the repository manager through the Provider interface.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Lets the presenter factory depend on the app-wide RxErrorHandler through the Provider
     * interface.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
