/*
 * Supplies a DynamicsFragment with a DynamicsCategoryPresenter assembled from an AppComponent and
 * a DynamicsCategoryModule. initialize() links the providers in dependency order: the repository
 * manager feeds the DynamicsCategoryModel, the model plus the module feed the DynamicsCategoryApi
 * source, the module feeds the CategoryView, and those two plus the error handler feed the
 * presenter. DoubleCheck makes each of the four factory-built values a single instance per
 * component, created on its first get().
 */
package app.injection;

import app.di.DynamicsCategoryViewFactory;
import app.di.DynamicsCategoryFactory;
import app.di.DynamicsCategoryModule;
import com.jess.arms.integration.IRepositoryManager;
import category2.DynamicsCategoryApi;
import category2.CategoryView;
import category2.DynamicsCategoryModelFactory;
import category2.DynamicsCategoryPresenterFactory;
import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryModel;
import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryPresenter;
import com.android.xiu.widget.app.category.categorylist.DynamicsFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * The constructor is private, so instances come only from builder().build(), which ensures both
 * inputs are set.
 */
public final class DynamicsComponent implements DynamicsFragmentComponent {
    private AppConfigProvider appConfigProvider;
    /**
     * Cached model whose factory draws on appConfigProvider. The source factory below consumes
     * this provider.
     */
    private Provider<DynamicsCategoryModel> dynamicsCategoryModelProvider;
    private Provider<DynamicsCategoryApi> dataSourceProvider;
    /**
     * Cached CategoryView built from the module alone.
     */
    private Provider<CategoryView> repositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<DynamicsCategoryPresenter> presenterProvider;

    private DynamicsComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is required because each create() is handed the current field values. Assigning
     * presenterProvider before dataSourceProvider, for example, would pass it null.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.dynamicsCategoryModelProvider = DoubleCheck
                .provider(DynamicsCategoryModelFactory.create(appConfigProvider));
        this.dataSourceProvider = DoubleCheck
                .provider(DynamicsCategoryFactory.create(builder.module, dynamicsCategoryModelProvider));
        this.repositoryProvider = DoubleCheck.provider(DynamicsCategoryViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck
                .provider(DynamicsCategoryPresenterFactory.create(dataSourceProvider, repositoryProvider, errorHandlerProvider));
    }

    /**
     * The presenter is fetched through DoubleCheck, so repeated injections on one component
     * receive the same instance. The first call triggers creation of everything it depends on.
     */
    private DynamicsFragment injectFragment(DynamicsFragment dynamicsFragment) {
        BaseFragment_MembersInjector.injectMPresenter(dynamicsFragment, presenterProvider.get());
        return dynamicsFragment;
    }

    @Override
    public void inject(DynamicsFragment dynamicsFragment) {
        injectFragment(dynamicsFragment);
    }

    /**
     * Collects the two inputs. The setters reject null with NullPointerException and return this
     * for chaining, so they can be called in any order.
     */
    public static final class Builder {
        private DynamicsCategoryModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(DynamicsCategoryModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module before the AppComponent, so when both are missing the message names
         * DynamicsCategoryModule.
         */
        public DynamicsFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(DynamicsCategoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DynamicsComponent(this);
        }
    }

    /**
     * Supplies the IRepositoryManager. AppComponent is queried on every get(), and a null result
     * fails with the message.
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

    /**
     * Not cached: each get() calls rxErrorHandler() anew, and a null result fails with
     * NullPointerException carrying the message.
     */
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
}
