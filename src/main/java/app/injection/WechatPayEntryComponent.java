/*
 * Wires the presenter for WXPayEntryActivity from a jess.arms AppComponent and a WechatPayView,
 * with no module class involved. initialize makes uncached bridges to the repository manager, Gson
 * and Application, and builds a cached WechatPayEntryModel from them. It wraps the given view with
 * InstanceFactory. Model, view, error handler, Application and AppManager then combine into a
 * cached presenter. Callers reach the private Builder only through the WxPayEntryComponent.Builder
 * that builder() returns, and build() requires both inputs. inject sets the presenter through
 * BaseActivity_MembersInjector.
 */
package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.webpay.wechat.WechatPayEntryModel;
import com.android.xiu.widget.app.webpay.wechat.WechatPayEntryPresenter;
import com.google.gson.Gson;
import com.dranolin.widget.wxapi.WXPayEntryActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.wechatpay.WechatPayEntryModelFactory;
import app.wechatpay.WechatPayEntryPresenterFactory;
import app.wechatpay.WechatPayView;

public final class WechatPayEntryComponent implements WxPayEntryComponent {
    /**
     * Shared by the model factory and the presenter factory. It is not cached, so each get() asks
     * appComponent.application() again.
     */
    private ApplicationProvider applicationHolder;

    private GsonProvider gsonHolder;

    /**
     * A ServiceProvider bridging appComponent.repositoryManager(). The model factory is its only
     * consumer here.
     */
    private ServiceProvider appComponentProvider;

    /**
     * Holds the cached WechatPayEntryModel, built directly from the three AppComponent bridges
     * without a module step.
     */
    private Provider<WechatPayEntryModel> repositoryProvider;

    /**
     * Returns the WechatPayView passed to setModule on every get().
     */
    private Provider<WechatPayView> useCaseProvider;

    private ErrorHandlerProvider errorHandlerHolder;

    private SettingsProvider settingsHolder;

    private Provider<WechatPayEntryPresenter> presenterProvider;

    /**
     * Declared with the interface type, so callers work with WxPayEntryComponent.Builder rather
     * than the private class.
     */
    public static WxPayEntryComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The three bridges are assigned before the model line that captures them, and every provider
     * before the presenter line. A reordered line would pass null into create.
     */
    private void initialize(final Builder builder) {
        this.appComponentProvider = new ServiceProvider(builder.appComponent);
        this.gsonHolder = new GsonProvider(builder.appComponent);
        this.applicationHolder = new ApplicationProvider(builder.appComponent);
        this.repositoryProvider = DoubleCheck.provider(WechatPayEntryModelFactory.create(appComponentProvider, gsonHolder, applicationHolder));

        // Uses InstanceFactory rather than DoubleCheck because the view already exists, so there
        // is nothing to build or cache.
        this.useCaseProvider = InstanceFactory.create(builder.repositoryComponent);

        // Uncached: each get() asks appComponent.rxErrorHandler() again.
        this.errorHandlerHolder = new ErrorHandlerProvider(builder.appComponent);

        this.settingsHolder = new SettingsProvider(builder.appComponent);

        // Assigned last because it reads five fields above. Its first get() builds the one
        // presenter this component hands out.
        this.presenterProvider = DoubleCheck.provider(WechatPayEntryPresenterFactory.create((Provider) repositoryProvider, useCaseProvider, errorHandlerHolder, applicationHolder, settingsHolder));
    }

    @Override
    public void inject(WXPayEntryActivity activity) {
        injectActivity(activity);
    }

    private WXPayEntryActivity injectActivity(WXPayEntryActivity instance) {
        // The activity and the cached presenter are passed to injectMPresenter. The return value is ignored
        // by inject.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // Throws NullPointerException with this message if the AppComponent returns no
            // repository manager.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Looks up appComponent.gson() on each call, with the same null check.
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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

    private static class SettingsProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        SettingsProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // Supplies appComponent.appManager() to the presenter factory and checks it for null
            // on each get().
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reachable only as WxPayEntryComponent.Builder through builder(). Setters can be called in
     * any order and repeated, and the last non-null value is kept.
     */
    private static final class Builder implements WxPayEntryComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;

        /**
         * Holds the WechatPayView from setModule, which initialize passes to InstanceFactory.
         */
        private WechatPayView repositoryComponent;

        private Builder() {
        }

        @Override
        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null throws NullPointerException at once, so build() only detects a setter that was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setModule(WechatPayView repositoryComponent) {
            this.repositoryComponent = Preconditions.checkNotNull(repositoryComponent);
            return this;
        }

        @Override
        public WxPayEntryComponent build() {
            // appComponent is checked before the view. With neither setter called, the
            // IllegalStateException names com.jess.arms.di.component.AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // Reached only once appComponent is set. A missing view then fails with
            // "app.wechatpay.WechatPayView must be set".
            if (repositoryComponent == null) {
                throw new IllegalStateException(WechatPayView.class.getCanonicalName() + " must be set");
            }
            return new WechatPayEntryComponent(this);
        }
    }

    /**
     * Private and called only from build(), so initialize sees both fields non-null.
     */
    private WechatPayEntryComponent(Builder builder) {
        initialize(builder);
    }
}
