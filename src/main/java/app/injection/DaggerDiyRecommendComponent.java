package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.di.DiyRecommendModule;
import app.di.DiyRecommendViewFactory;
import diyrecommend.DiyRecommendApi;
import diyrecommend.DiyRecommendModelFactory;
import diyrecommend.DiyRecommendPresenterFactory;
import diyrecommend.DiyRecommendView;
import com.android.xiu.widget.app.create.recommend.home.DiyRecommendFragment;
import com.android.xiu.widget.app.create.recommend.home.DiyRecommendModel;
import com.android.xiu.widget.app.create.recommend.home.DiyRecommendPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives a DiyRecommendFragment its presenter, built from the app component and a
 * DiyRecommendModule.
 */
public final class DaggerDiyRecommendComponent implements DiyRecommendComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<DiyRecommendModel> diyRecommendModelProvider;

    private Provider<DiyRecommendApi> modelProvider;

    private Provider<DiyRecommendView> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<DiyRecommendPresenter> presenterProvider;

    private DaggerDiyRecommendComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order follows the dependencies, because each factory captures the provider fields assigned
     * before it.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.diyRecommendModelProvider =
                DoubleCheck.provider(
                        DiyRecommendModelFactory.create(repositoryManagerProvider));
        // Written with its full package because the DiyRecommendModelFactory from diyrecommend is
        // already imported under the same simple name.
        this.modelProvider =
                DoubleCheck.provider(
                        app.di.DiyRecommendModelFactory.create(
                                builder.diyRecommendModule, diyRecommendModelProvider));
        // Cached, so the presenter and any later lookups see one view object.
        this.viewProvider =
                DoubleCheck.provider(DiyRecommendViewFactory.create(builder.diyRecommendModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        DiyRecommendPresenterFactory.create(
                                modelProvider, viewProvider, errorHandlerProvider));
    }

    private DiyRecommendFragment injectFragment(DiyRecommendFragment instance) {
        // The first inject creates the presenter, and later injects reuse it.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DiyRecommendFragment diyRecommendFragment) {
        injectFragment(diyRecommendFragment);
    }

    public static final class Builder {
        private DiyRecommendModule diyRecommendModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder diyRecommendModule(DiyRecommendModule diyRecommendModule) {
            this.diyRecommendModule = checkNotNull(diyRecommendModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters throw on null, so a failure here means a value was never set. The module is
         * checked first.
         */
        public DiyRecommendComponent build() {
            if (diyRecommendModule == null) {
                throw new IllegalStateException(
                        DiyRecommendModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDiyRecommendComponent(this);
        }
    }

    /**
     * Queries the app component on each get. A null repository manager is rejected rather than
     * passed on to the model.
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
