/*
 * Builds the objects behind the avatar category screen and hands the resulting presenter to an
 * AvatarCategoryFragment. A Builder collects the module and the app component. initialize() then
 * wires providers in dependency order: the repository manager feeds the concrete model, and the
 * module exposes that model as the API type and supplies the view. The presenter is built from the
 * model, the view and the app's error handler. DoubleCheck-wrapped values are created at most once
 * per component, so every fragment injected through one instance shares a presenter.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.di.AvatarCategoryModule;
import app.di.ProvidesCategoryModelFactory;
import app.di.ProvidesCategoryViewFactory;
import category.AvatarCategoryModelFactory;
import category.AvatarCategoryPresenterFactory;
import category.AvatarCategoryApi;
import category.CategoryView;
import com.android.xiu.widget.app.category.avatar.AvatarCategoryFragment;
import com.android.xiu.widget.app.category.avatar.AvatarCategoryModel;
import com.android.xiu.widget.app.category.avatar.AvatarCategoryPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarCategoryComponent implements AvatarCategoryInjector {
    /**
     * Not cached: each get() asks the app component again and rejects a null result.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<AvatarCategoryModel> avatarCategoryModelProvider;

    /**
     * The module's wrapping of the concrete model, typed as the API interface the presenter
     * consumes.
     */
    private Provider<AvatarCategoryApi> modelProvider;

    private Provider<CategoryView> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<AvatarCategoryPresenter> presenterProvider;

    private AvatarCategoryComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider field is passed to the next factory as it stands now, so
     * assigning one after its consumer would hand that factory null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.avatarCategoryModelProvider =
                DoubleCheck.provider(
                        AvatarCategoryModelFactory.create(repositoryManagerProvider));
        this.modelProvider =
                DoubleCheck.provider(
                        ProvidesCategoryModelFactory.create(
                                builder.avatarCategoryModule, avatarCategoryModelProvider));
        this.viewProvider =
                DoubleCheck.provider(ProvidesCategoryViewFactory.create(builder.avatarCategoryModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        // Caching the presenter means repeated inject() calls on this component receive the same
        // instance.
        this.presenterProvider =
                DoubleCheck.provider(
                        AvatarCategoryPresenterFactory.create(
                                modelProvider, viewProvider, errorHandlerProvider));
    }

    /**
     * The first get() creates the presenter and later calls reuse it; the returned fragment exists
     * only for chaining, and inject() discards it.
     */
    private AvatarCategoryFragment injectFragment(AvatarCategoryFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AvatarCategoryFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private AvatarCategoryModule avatarCategoryModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder avatarCategoryModule(AvatarCategoryModule avatarCategoryModule) {
            // A null argument fails here with NullPointerException, so build() only has to detect
            // fields that were never set.
            this.avatarCategoryModule = checkNotNull(avatarCategoryModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Both inputs are required; a missing one throws IllegalStateException naming its class,
         * before any provider exists.
         */
        public AvatarCategoryInjector build() {
            if (avatarCategoryModule == null) {
                throw new IllegalStateException(AvatarCategoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AvatarCategoryComponent(this);
        }
    }

    /**
     * Adapts the app component's repository manager to a Provider so the model factory can take it
     * like any other dependency.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for the app-wide RxErrorHandler that the presenter receives.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
