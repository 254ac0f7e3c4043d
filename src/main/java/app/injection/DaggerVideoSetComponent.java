/*
 * Wires VideoSetActivity's presenter from an AppComponent and a VideoSetModule. Unlike the other
 * graphs here, the presenter takes the model provider and the module itself, and no error handler.
 * The repository manager, Gson and Application adapters feed the model factory, and the module is
 * wrapped as a constant provider. Callers reach the builder only through the Builder interface,
 * because the implementing class is private. The model and presenter are memoized per component
 * and built on the first inject.
 */
package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.setcallvideo.VideoSetActivity;
import com.android.xiu.widget.app.setcallvideo.VideoSetModel;
import com.android.xiu.widget.app.setcallvideo.VideoSetPresenter;
import com.google.gson.Gson;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import videoset.VideoSetModule;
import app.videoset.VideoSetPresenterFactory;
import app.videoset.VideoSetRepositoryFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoSetComponent implements VideoSetComponent {
    /**
     * Memoized VideoSetModel, produced by VideoSetRepositoryFactory from the three adapters.
     */
    private Provider<VideoSetModel> videoSetModelProvider;
    /**
     * Always returns the exact module instance given to the builder.
     */
    private Provider<VideoSetModule> moduleProvider;
    private Provider<VideoSetPresenter> presenterProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;

    private DaggerVideoSetComponent(DaggerVideoSetComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Returns the private builder typed as Builder, so callers chain appComponent(...) and
     * module(...) through the interface.
     */
    public static Builder builder() {
        return new DaggerVideoSetComponentBuilder();
    }

    /**
     * The adapters are created before the model factory and the model and module providers before
     * the presenter factory. Each factory takes the field value current at call time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerVideoSetComponentBuilder builder) {
        this.appManagerProvider =
                new AppManagerProvider(DaggerVideoSetComponentBuilder.getAppComponent(builder));
        this.gsonProvider = new GsonProvider(DaggerVideoSetComponentBuilder.getAppComponent(builder));
        this.applicationProvider =
                new ApplicationProvider(DaggerVideoSetComponentBuilder.getAppComponent(builder));
        this.videoSetModelProvider =
                DoubleCheck.provider(
                        VideoSetRepositoryFactory.create(appManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory wraps an already existing object. The builder's null checks guarantee
        // the module is non-null by this point.
        this.moduleProvider = InstanceFactory.create(DaggerVideoSetComponentBuilder.getVideoSetModule(builder));
        this.presenterProvider =
                DoubleCheck.provider(VideoSetPresenterFactory.create(videoSetModelProvider, moduleProvider));
    }

    /**
     * Sets mPresenter on the activity. The first call builds the model and presenter, and later
     * calls reuse them.
     */
    private VideoSetActivity injectVideoSetActivity(VideoSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(VideoSetActivity activity) {
        injectVideoSetActivity(activity);
    }

    /**
     * Private implementation of the Builder interface, reachable only through builder().
     */
    private static final class DaggerVideoSetComponentBuilder implements Builder {
        private VideoSetModule videoSetModule;

        private AppComponent appComponent;

        private DaggerVideoSetComponentBuilder() {
        }

        /**
         * The order of checks is reversed from the other builders: the AppComponent is checked
         * first, then the module. Either one missing throws IllegalStateException.
         */
        @Override
        public VideoSetComponent build() {

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            if (videoSetModule == null) {
                throw new IllegalStateException(VideoSetModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoSetComponent(this);
        }

        @Override
        public DaggerVideoSetComponentBuilder appComponent(AppComponent appComponent) {
            // A null AppComponent throws a NullPointerException here.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerVideoSetComponentBuilder module(VideoSetModule videoSetModule) {
            // A null module is rejected the same way. Calling this again replaces the stored
            // module.
            this.videoSetModule = Preconditions.checkNotNull(videoSetModule);
            return this;
        }

        /**
         * Read by initialize to feed InstanceFactory.
         */
        static VideoSetModule getVideoSetModule(DaggerVideoSetComponentBuilder builder) {
            return builder.videoSetModule;
        }

        static AppComponent getAppComponent(DaggerVideoSetComponentBuilder builder) {
            return builder.appComponent;
        }
    }

    /**
     * Adapter for AppComponent.application(). A null result throws a NullPointerException with the
     * message shown.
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
     * Adapter for AppComponent.repositoryManager(), with the same null check.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.gson(), with the same null check. It is queried on every get().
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
}
