/*
 * Builds and holds the object graph that gives a SelectVideoFragment its presenter. Callers use
 * Builder, set the SelectVideoModule and the AppComponent, then call build(). Construction chains
 * the providers: the AppComponent's repository manager makes the model;
 * SelectVideoPresenterFactory turns the module and model into a SelectVideoModelApi;
 * ProfileDelegateFactory turns the module into a SelectVideoView. The presenter takes those two
 * plus the AppComponent's RxErrorHandler. Each of those built values is memoized per component, so
 * all injected fragments share one presenter.
 */
package app.injection;

import app.di.ProfileDelegateFactory;
import app.di.SelectVideoModule;
import app.di.SelectVideoPresenterFactory;
import com.android.xiu.widget.app.localfile.videoselect.SelectVideoFragment;
import com.android.xiu.widget.app.localfile.videoselect.SelectVideoModel;
import com.android.xiu.widget.app.localfile.videoselect.SelectVideoPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import localvideo.SelectVideoModelApi;
import localvideo.SelectVideoModel_Factory;
import localvideo.SelectVideoPresenter_Factory;
import localvideo.SelectVideoView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectVideoComponent implements SelectVideoComponent {
    /**
     * Asks the AppComponent for the repository manager on every get(); no caching here.
     */
    private CacheManagerProvider cacheManagerProvider;

    private Provider<SelectVideoModel> videoModelProvider;

    /**
     * A SelectVideoModelApi produced by SelectVideoPresenterFactory from the module and the
     * memoized model.
     */
    private Provider<SelectVideoModelApi> videoRepositoryProvider;

    /**
     * A SelectVideoView produced by ProfileDelegateFactory from the module alone.
     */
    private Provider<SelectVideoView> videoDataProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    /**
     * Memoized; the first inject() builds it together with everything it depends on.
     */
    private Provider<SelectVideoPresenter> presenterProvider;

    /**
     * Only Builder.build() calls this, after both inputs have been confirmed present.
     */
    private DaggerSelectVideoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any later factory receives it; factories keep the reference
     * they are given, so out-of-order assignment would pass null. Until something calls get() on a
     * DoubleCheck wrapper, its factory is not asked to create anything.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.cacheManagerProvider = new CacheManagerProvider(builder.appComponent);
        this.videoModelProvider =
                DoubleCheck.provider(SelectVideoModel_Factory.create(cacheManagerProvider));
        this.videoRepositoryProvider =
                DoubleCheck.provider(
                        SelectVideoPresenterFactory.create(
                                builder.module, videoModelProvider));
        this.videoDataProvider = DoubleCheck.provider(ProfileDelegateFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        SelectVideoPresenter_Factory.create(
                                videoRepositoryProvider, videoDataProvider, errorHandlerProvider));
    }

    /**
     * Sets the shared presenter on the fragment. With one component, fragments A and B both end up
     * holding the same SelectVideoPresenter.
     */
    private SelectVideoFragment injectSelectVideoFragment(SelectVideoFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(SelectVideoFragment fragment) {
        injectSelectVideoFragment(fragment);
    }

    /**
     * Setters throw NullPointerException on a null argument and return this, so calls can be
     * chained before build().
     */
    public static final class Builder {
        private SelectVideoModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setModule(SelectVideoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module check comes first, so an empty builder reports SelectVideoModule as missing.
         */
        public SelectVideoComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        SelectVideoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectVideoComponent(this);
        }

        /**
         * Return the fields as stored, which is null for a setter that was never called.
         */
        static AppComponent appComponent(Builder builder) {
            return builder.appComponent;
        }

        static SelectVideoModule module(Builder builder) {
            return builder.module;
        }
    }

    /**
     * Re-reads appComponent.repositoryManager() each call and turns a null result into a
     * NullPointerException with the message below.
     */
    private static class CacheManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        CacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the RxErrorHandler consumed by the presenter factory.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
