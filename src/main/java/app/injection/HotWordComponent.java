/*
 * Wires the search hot-word screen and sets its presenter on a HotWordFragment. The builder needs
 * a HotWordModule and the app component. From the repository manager a cached HotWordModel is
 * built, which the module turns into the HotWordApi the presenter uses; the module also provides
 * the HotWordView. The presenter combines these with the app's RxErrorHandler and is created once
 * per component, then assigned through the base fragment's member injector.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.di.HotWordDelegateFactory;
import app.di.HotWordItemFactory;
import app.di.HotWordModule;
import app.search3.HotWordApi;
import app.search3.HotWordModelFactory;
import app.search3.HotWordPresenterFactory;
import app.search3.HotWordView;
import com.android.xiu.widget.app.search.hotword.HotWordFragment;
import com.android.xiu.widget.app.search.hotword.HotWordModel;
import com.android.xiu.widget.app.search.hotword.HotWordPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotWordComponent implements HotWordFragmentInjector {
    /**
     * Uncached bridge to the app component's repository manager, read again on every get().
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<HotWordModel> hotWordModelProvider;

    /**
     * The presenter sees the model only through this interface, not the concrete HotWordModel
     * above.
     */
    private Provider<HotWordApi> modelProvider;

    private Provider<HotWordView> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<HotWordPresenter> presenterProvider;

    private HotWordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each assignment must precede the factory call that takes it; otherwise that factory would
     * receive a null provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.hotWordModelProvider =
                DoubleCheck.provider(
                        HotWordModelFactory.create(repositoryManagerProvider));
        this.modelProvider =
                DoubleCheck.provider(
                        HotWordItemFactory.create(builder.hotWordModule, hotWordModelProvider));
        this.viewProvider =
                DoubleCheck.provider(HotWordDelegateFactory.create(builder.hotWordModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        // One presenter per component: DoubleCheck returns the same instance on every later get().
        this.presenterProvider =
                DoubleCheck.provider(
                        HotWordPresenterFactory.create(
                                modelProvider, viewProvider, errorHandlerProvider));
    }

    /**
     * Injects only the presenter; the fragment is returned unchanged apart from that field.
     */
    private HotWordFragment injectFragment(HotWordFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(HotWordFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private HotWordModule hotWordModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null immediately with NullPointerException; calling the setter twice keeps the
         * last module.
         */
        public Builder hotWordModule(HotWordModule hotWordModule) {
            this.hotWordModule = checkNotNull(hotWordModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Fails with IllegalStateException if either setter was skipped, naming the missing type;
         * otherwise the graph is wired at once in the constructor.
         */
        public HotWordFragmentInjector build() {
            if (hotWordModule == null) {
                throw new IllegalStateException(HotWordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HotWordComponent(this);
        }
    }

    /**
     * The null check guards against an app component that returns no repository manager.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the app-wide RxErrorHandler to the presenter factory, with the same null guard.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
