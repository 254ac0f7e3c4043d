/*
 * Builds the presenter for SkinListFragment from a jess.arms AppComponent and a SkinListModule.
 * initialize links the repository manager to a cached SkinListModel. Factories taking the module
 * then expose that model as a SkinListService and supply a SkinListView. These combine with the
 * RxErrorHandler in a cached SkinListPresenter. Builder must receive both inputs before build(),
 * and inject passes the presenter to the fragment through BaseFragment_MembersInjector.
 */
package app.injection;

import com.android.xiu.widget.app.setskin.list.SkinListFragment;
import com.android.xiu.widget.app.setskin.list.SkinListModel;
import com.android.xiu.widget.app.setskin.list.SkinListPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.ProvideSkinListServiceFactory;
import app.di.ProvideSkinListViewFactory;
import app.di.SkinListModule;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.setskin.list.SkinListModelFactory;
import app.setskin.list.SkinListPresenterFactory;
import app.setskin.list.SkinListService;
import app.setskin.list.SkinListView;

public final class DaggerSkinListComponent implements SkinListComponent {
    /**
     * Cached by DoubleCheck: it is created on the first get() and returned unchanged afterwards.
     */
    private Provider<SkinListModel> modelProvider;

    private Provider<SkinListService> repositoryProvider;

    private Provider<SkinListView> dependencyProvider;

    private ServiceProvider serviceProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    /**
     * Reads the three cached providers and the error handler when first asked, so it is assigned
     * last.
     */
    private Provider<SkinListPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures provider references, so every field must be assigned before a
     * later line passes it on. Reordering would hand null into a factory.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(SkinListModelFactory.create(serviceProvider));

        // builder.module cannot be null here because build() refuses to run the constructor
        // without it.
        this.repositoryProvider = DoubleCheck.provider(ProvideSkinListServiceFactory.create(builder.module, modelProvider));


        this.dependencyProvider = DoubleCheck.provider(ProvideSkinListViewFactory.create(builder.module));


        // Not wrapped in DoubleCheck, so every get() asks the AppComponent for its RxErrorHandler
        // again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        this.presenterProvider = DoubleCheck.provider(SkinListPresenterFactory.create(repositoryProvider, dependencyProvider, errorHandlerProvider));

    }

    @Override
    public void inject(SkinListFragment fragment) {
        // The fragment returned by injectFragment is not used.
        injectFragment(fragment);
    }

    private SkinListFragment injectFragment(SkinListFragment instance) {
        // The same cached presenter goes to injectMPresenter on every call.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // checkNotNull throws NullPointerException with this message if the AppComponent
            // yields no repository manager.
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
        private SkinListModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null throws NullPointerException at once, and a repeated call replaces the earlier
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Module is checked first, so with neither setter called the message reads
         * "app.di.SkinListModule must be set".
         */
        public SkinListComponent build() {
            if (module == null) {
                throw new IllegalStateException(SkinListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSkinListComponent(this);
        }

        public Builder setModule(SkinListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Private and called only from build(), so both builder fields are non-null when initialize
     * runs.
     */
    private DaggerSkinListComponent(Builder builder) {
        initialize(builder);
    }
}
