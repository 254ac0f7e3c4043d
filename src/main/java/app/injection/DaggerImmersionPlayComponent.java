/*
 * Builds and holds the object graph that gives an ImmersionPlayFragment its presenter. Callers see
 * only the ImmersionPlayFragmentComponent.Builder interface. They pass it an AppComponent and a
 * ready ImmersionPlayRepository, then call build(). The model is created from the AppComponent's
 * repository manager. The caller's repository instance is handed out unchanged, and the presenter
 * is built from the model, that repository and the AppComponent's error handler. The model and
 * presenter are memoized per component, so every fragment this component injects shares them.
 */
package app.injection;

import com.android.xiu.widget.app.play.ImmersionPlayFragment;
import com.android.xiu.widget.app.play.ImmersionPlayModel;
import com.android.xiu.widget.app.play.ImmersionPlayPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import immersionplay.ImmersionPlayModel_Factory;
import immersionplay.ImmersionPlayPresenter_Factory;
import immersionplay.ImmersionPlayRepository;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerImmersionPlayComponent implements ImmersionPlayFragmentComponent {
    /**
     * Looks up the repository manager on the AppComponent each time get() is called.
     */
    private ImmersionCacheManagerProvider cacheManagerProvider;

    private Provider<ImmersionPlayModel> modelProvider;

    /**
     * Holds the caller's own repository object rather than building one.
     */
    private Provider<ImmersionPlayRepository> repositoryProvider;

    private ImmersionErrorHandlerProvider errorHandlerProvider;

    /**
     * Memoized; created on the first inject() and reused by later ones.
     */
    private Provider<ImmersionPlayPresenter> presenterProvider;

    /**
     * Only build() calls this, after confirming both inputs are non-null.
     */
    private DaggerImmersionPlayComponent(ImmersionPlayBuilder builder) {
        initialize(builder);
    }

    /**
     * Returns the private builder under the interface type, so callers cannot reach its static
     * helpers.
     */
    public static ImmersionPlayFragmentComponent.Builder builder() {
        return new ImmersionPlayBuilder();
    }

    /**
     * Providers are assigned before the factories that capture them; moving the presenter line up
     * would hand its factory null references. Wrapping in DoubleCheck means nothing is constructed
     * here, only when get() is first called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ImmersionPlayBuilder builder) {
        this.cacheManagerProvider = new ImmersionCacheManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(ImmersionPlayModel_Factory.create(cacheManagerProvider));
        // InstanceFactory returns this exact object on every get(); build() has already guaranteed
        // it is non-null.
        this.repositoryProvider = InstanceFactory.create(builder.repository);
        this.errorHandlerProvider = new ImmersionErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        ImmersionPlayPresenter_Factory.create(
                                modelProvider, repositoryProvider, errorHandlerProvider));
    }

    /**
     * Pulls the memoized presenter and sets it on the fragment. Two fragments injected by one
     * component receive the same presenter.
     */
    private ImmersionPlayFragment injectImmersionPlayFragment(ImmersionPlayFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ImmersionPlayFragment fragment) {
        injectImmersionPlayFragment(fragment);
    }

    /**
     * Setters return the concrete builder type, which still satisfies the interface, and reject
     * null with NullPointerException.
     */
    private static final class ImmersionPlayBuilder implements ImmersionPlayFragmentComponent.Builder {
        private AppComponent appComponent;

        private ImmersionPlayRepository repository;

        private ImmersionPlayBuilder() {
        }

        @Override
        public ImmersionPlayBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ImmersionPlayBuilder setRepository(ImmersionPlayRepository repository) {
            this.repository = Preconditions.checkNotNull(repository);
            return this;
        }

        /**
         * Checks the AppComponent before the repository, so when both are missing the message
         * names AppComponent.
         */
        @Override
        public ImmersionPlayFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (repository == null) {
                throw new IllegalStateException(
                        ImmersionPlayRepository.class.getCanonicalName() + " must be set");
            }
            return new DaggerImmersionPlayComponent(this);
        }

        /**
         * Return the raw fields, which are null for anything not yet set.
         */
        static AppComponent appComponent(ImmersionPlayBuilder builder) {
            return builder.appComponent;
        }

        static ImmersionPlayRepository repository(ImmersionPlayBuilder builder) {
            return builder.repository;
        }
    }

    /**
     * Delegates to appComponent.repositoryManager() on each call; a null result becomes a
     * NullPointerException with the message shown.
     */
    private static class ImmersionCacheManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ImmersionCacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same delegation for the RxErrorHandler used by the presenter.
     */
    private static class ImmersionErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ImmersionErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
