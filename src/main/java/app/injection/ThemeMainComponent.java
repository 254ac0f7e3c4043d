/*
 * Gives a ThemeMainFragment its presenter, built from a ThemeMainModule and an AppComponent
 * collected by the Builder. initialize creates a ThemeMainModel from the repository manager, lets
 * the module derive the contract's Model from it and supply the contract's View. It then hands
 * both, with the AppComponent's error handler, to the presenter factory. All providers except the
 * two AppComponent adapters are DoubleCheck-cached, and inject sets the resulting presenter on the
 * fragment through the base fragment member injector.
 */
package app.injection;

import com.jess.arms.di.component.AppComponent;
import app.di.ThemeMainModelFactory;
import app.di.ThemeMainModule;
import app.di.ThemeMainViewFactory;
import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainContract;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainFragment;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainModel;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainModel_Factory;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainPresenter;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainPresenter_Factory;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeMainComponent implements ThemeMainInjector {

    private ServiceProvider serviceProvider;

    private Provider<ThemeMainModel> modelProvider;

    /**
     * Holds the contract-level Model that the module's factory produces from the concrete
     * modelProvider; the presenter depends on this provider, not on the concrete model.
     */
    private Provider<ThemeMainContract.Model> repositoryProvider;

    private Provider<ThemeMainContract.View> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<ThemeMainPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run in dependency order because each factory keeps the provider references it is
     * passed; swapping two lines would give a factory a null provider. The model and module-backed
     * providers are cached, so each is built once per component.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(ThemeMainModel_Factory.create(serviceProvider));
        this.repositoryProvider =
                DoubleCheck.provider(
                        ThemeMainModelFactory.create(builder.module, modelProvider));
        this.viewProvider =
                DoubleCheck.provider(ThemeMainViewFactory.create(builder.module));
        // Not cached: the AppComponent is asked for its handler on every get.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        ThemeMainPresenter_Factory.create(
                                repositoryProvider, viewProvider, errorHandlerProvider));
    }

    /**
     * The first call builds the presenter; later fragments injected through the same component
     * receive that same presenter.
     */
    private ThemeMainFragment injectFragment(ThemeMainFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(ThemeMainFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ThemeMainModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * With neither input set, the module check fails first and the message names
         * ThemeMainModule. The setters already refuse null, so this only catches a setter that was
         * never called.
         */
        public ThemeMainInjector build() {
            if (module == null) {
                throw new IllegalStateException(ThemeMainModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new ThemeMainComponent(this);
        }

        /**
         * Throws NullPointerException on null; a later call replaces the stored module.
         */
        public Builder module(ThemeMainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private ThemeMainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Lets factories treat the AppComponent's repository manager as a Provider; each get queries
     * it again and throws NullPointerException with this message if it returns null.
     */
    private static class ServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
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
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
