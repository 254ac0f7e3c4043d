/*
 * Builds the object graph that hands a HotRankFragment its presenter. Builder collects a
 * HotRankModule and an AppComponent, and initialize() chains providers in dependency order: the
 * repository manager feeds the model, the model and module feed the HotRankApi source, the module
 * alone gives the HotSearchView, and those two plus the error handler feed the presenter. Each
 * DoubleCheck wrapper calls its factory only on the first get() and then returns that one instance
 * for the life of the component.
 */
package app.injection;

import app.di.HotRankModule;
import app.di.HotRankViewFactory;
import app.hotrank.HotRankModelFactory;
import app.hotrank.HotRankPresenterFactory;
import app.hotrank.HotRankApi;
import app.hotrank.HotSearchView;
import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.hotrank.HotRankFragment;
import com.android.xiu.widget.app.hotrank.HotRankModel;
import com.android.xiu.widget.app.hotrank.HotRankPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

public final class DaggerHotRankComponent implements HotRankComponent {
    /**
     * Plain adapter over the AppComponent, not cached; it is the only input to the model factory.
     */
    private AppConfigProvider appConfigProvider;
    private Provider<HotRankModel> hotRankModelProvider;
    private Provider<HotRankApi> dataSourceProvider;
    private Provider<HotSearchView> repositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<HotRankPresenter> presenterProvider;

    private DaggerHotRankComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each create() receives the fields' current values, so a
     * line moved above its inputs would pass that factory null. Here dataSourceProvider needs
     * hotRankModelProvider, and presenterProvider needs the three providers before it.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.hotRankModelProvider = DoubleCheck
                .provider(HotRankModelFactory.create(appConfigProvider));
        // Written fully qualified because the import binds the simple name HotRankModelFactory to
        // the app.hotrank class, whose provider gives the HotRankModel rather than the HotRankApi.
        this.dataSourceProvider = DoubleCheck
                .provider(app.di.HotRankModelFactory.create(builder.module, hotRankModelProvider));
        this.repositoryProvider = DoubleCheck.provider(HotRankViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck
                .provider(HotRankPresenterFactory.create(dataSourceProvider, repositoryProvider, errorHandlerProvider));
    }

    /**
     * presenterProvider is a DoubleCheck, so every fragment injected through one component gets
     * the same HotRankPresenter instance. A component from another build() call makes its own.
     */
    private HotRankFragment injectFragment(HotRankFragment hotRankFragment) {
        BaseFragment_MembersInjector.injectMPresenter(hotRankFragment, presenterProvider.get());
        return hotRankFragment;
    }

    @Override
    public void inject(HotRankFragment hotRankFragment) {
        injectFragment(hotRankFragment);
    }

    /**
     * Setters may be called in either order. A null argument fails at once in the setter with
     * NullPointerException, and a setter never called fails later in build() with
     * IllegalStateException naming the missing type.
     */
    public static final class Builder {
        private HotRankModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(HotRankModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Every call yields a new component with fresh caches. The component takes what it needs
         * from the builder during construction, so setter calls after build() leave it unchanged.
         */
        public HotRankComponent build() {
            if (module == null) {
                throw new IllegalStateException(HotRankModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotRankComponent(this);
        }
    }

    /**
     * get() calls repositoryManager() each time, and a null return throws NullPointerException
     * carrying the message.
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
     * Also uncached: each get() calls rxErrorHandler() again and throws NullPointerException with
     * the message if it returns null.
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
