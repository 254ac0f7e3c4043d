/*
 * Builds and holds the object graph that gives a WebViewActivity its presenter. Callers go through
 * the WebViewComponentBuilder interface: they set an AppComponent and, through module(...), a
 * ready WebViewView, then call build(). The model is built from the AppComponent's repository
 * manager, Gson and Application. The presenter draws on six providers: the model, the caller's
 * view, the error handler, the Application, the image loader and the AppManager. The Application
 * adapter feeds both the model and the presenter. Model and presenter are memoized; the
 * AppComponent adapters are not, so each get() on them asks the AppComponent again.
 */
package app.injection;

import android.app.Application;

import app.webview.WebViewModelFactory;
import app.webview.WebViewPresenterFactory;
import app.webview.WebViewView;
import com.android.xiu.widget.app.webview.WebViewActivity;
import com.android.xiu.widget.app.webview.WebViewModel;
import com.android.xiu.widget.app.webview.WebViewPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWebViewComponent implements WebViewComponent {
    /**
     * Forwards to appComponent.repositoryManager() on each get().
     */
    private WebViewCacheManagerProvider cacheManagerProvider;

    private GsonProvider gsonProvider;

    /**
     * Shared by the model factory and the presenter factory; each of its get() calls asks the
     * AppComponent for the Application again.
     */
    private ApplicationProvider applicationProvider;

    /**
     * Memoized, so the model is created once per component, on first demand.
     */
    private Provider<WebViewModel> webViewModelProvider;

    /**
     * Holds the WebViewView passed to module(...); the field name is kept as it stands.
     */
    private Provider<WebViewView> repositoryProvider;

    private WebViewErrorHandlerProvider webViewErrorHandlerProvider;

    /**
     * Forwards to appComponent.imageLoader(); used only by the presenter.
     */
    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Despite its name, supplies the AppManager from appComponent.appManager().
     */
    private ConfigProvider configProvider;

    /**
     * Memoized; built on the first inject() from the six providers assigned above it.
     */
    private Provider<WebViewPresenter> presenterProvider;

    /**
     * Invoked only from WebViewBuilder.build(), once both inputs are known to be set.
     */
    private DaggerWebViewComponent(WebViewBuilder builder) {
        initialize(builder);
    }

    /**
     * Returns the private builder typed as the interface, so its static helpers stay out of reach.
     */
    public static WebViewComponentBuilder builder() {
        return new WebViewBuilder();
    }

    /**
     * Every provider the presenter factory takes is assigned before the last statement. Because
     * each create(...) keeps the references it is given, moving that statement up would pass
     * nulls. No object is built here: DoubleCheck calls the wrapped factory only on its first
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WebViewBuilder builder) {
        this.cacheManagerProvider = new WebViewCacheManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.webViewModelProvider =
                DoubleCheck.provider(
                        WebViewModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory returns this exact object on every get(); build() has already ensured it
        // is non-null.
        this.repositoryProvider = InstanceFactory.create(builder.repository);
        this.webViewErrorHandlerProvider = new WebViewErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.configProvider = new ConfigProvider(builder.appComponent);
        // The model provider is cast to raw Provider before being passed; the method's
        // @SuppressWarnings("unchecked") covers the resulting unchecked conversion.
        this.presenterProvider =
                DoubleCheck.provider(
                        WebViewPresenterFactory.create(
                                (Provider) webViewModelProvider,
                                repositoryProvider,
                                webViewErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                configProvider));
    }

    /**
     * Sets the shared presenter on the activity; two activities injected by one component hold the
     * same WebViewPresenter.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(WebViewActivity activity) {
        injectWebViewActivity(activity);
    }

    /**
     * Setters reject null with NullPointerException and return the concrete builder, which still
     * satisfies the interface's return types.
     */
    private static final class WebViewBuilder implements WebViewComponentBuilder {
        private AppComponent appComponent;

        private WebViewView repository;

        private WebViewBuilder() {
        }

        @Override
        public WebViewBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WebViewBuilder module(WebViewView repository) {
            this.repository = Preconditions.checkNotNull(repository);
            return this;
        }

        /**
         * The AppComponent is checked first, so if both inputs are missing the exception names
         * AppComponent; with only the view missing it names WebViewView.
         */
        @Override
        public WebViewComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (repository == null) {
                throw new IllegalStateException(WebViewView.class.getCanonicalName() + " must be set");
            }
            return new DaggerWebViewComponent(this);
        }

        /**
         * Returns the stored AppComponent unchecked, null if appComponent(...) was never called;
         * the method name is kept as it stands.
         */
        static AppComponent appComponent2(WebViewBuilder builder) {
            return builder.appComponent;
        }

        /**
         * Returns the stored view unchecked, null if module(...) was never called.
         */
        static WebViewView repository(WebViewBuilder builder) {
            return builder.repository;
        }
    }

    /**
     * On every get() this calls appComponent.repositoryManager() and turns a null result into a
     * NullPointerException with the message below.
     */
    private static class WebViewCacheManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        WebViewCacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check around appComponent.gson(), which only the model factory consumes.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check around appComponent.application(); both the model and the presenter
     * depend on it.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check around appComponent.rxErrorHandler().
     */
    private static class WebViewErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        WebViewErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check around appComponent.imageLoader().
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same non-null check around appComponent.appManager().
     */
    private static class ConfigProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
