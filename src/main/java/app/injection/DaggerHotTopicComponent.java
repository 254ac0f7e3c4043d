/*
 * Builds and injects the presenter of a HotTopicActivity from a HotTopicModule and an
 * AppComponent. Six small providers forward the AppComponent's repository manager, Gson,
 * Application, error handler, image loader and app manager. The model takes the first three. A
 * factory taking the module and the model yields a HotTopicService, and another taking only the
 * module yields the HotTopicView. The presenter takes those two plus the error handler,
 * Application, image loader and app manager. Factory-made objects are DoubleCheck-cached, one per
 * component, while the forwarding providers ask the AppComponent again on each get.
 */
package app.injection;

import app.di.HotTopicModule;
import app.di.HotTopicRepositoryFactory;
import app.hottopic.HotTopicModelFactory;
import app.hottopic.HotTopicPresenterFactory;
import app.hottopic.HotTopicService;
import app.hottopic.HotTopicView;

import android.app.Application;

import com.android.xiu.widget.app.hottopic.HotTopicActivity;
import com.android.xiu.widget.app.hottopic.HotTopicModel;
import com.android.xiu.widget.app.hottopic.HotTopicPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerHotTopicComponent implements HotTopicInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  // Shared by the model and presenter factories; it is not cached, so each of them may get the
  // Application through a separate AppComponent call.
  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<HotTopicModel> modelProvider;

  private Provider<HotTopicService> contractProvider;

  private Provider<HotTopicView> contractViewProvider;

  private Provider<HotTopicPresenter> presenterProvider;

  private DaggerHotTopicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // All three AppComponent providers must be assigned before this line, since the factory
    // receives the fields' values as they stand now.
    this.modelProvider = DoubleCheck.provider(HotTopicModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Fully qualified because the imported HotTopicPresenterFactory is the app.hottopic class used
    // for the presenter; this app.di factory builds the HotTopicService from the module and model.
    this.contractProvider = DoubleCheck.provider(app.di.HotTopicPresenterFactory.create(builder.module, modelProvider));
    // Supplies the HotTopicView, the type of contractViewProvider, from the module alone.
    this.contractViewProvider = DoubleCheck.provider(HotTopicRepositoryFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The image loader and app manager are needed only by the presenter, so they are set just
    // before it.
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Last, because it consumes six providers assigned above; a reordering that moves any of them
    // below this line would pass null.
    this.presenterProvider = DoubleCheck.provider(HotTopicPresenterFactory.create(contractProvider, contractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(HotTopicActivity hotTopicActivity) {
    injectActivity(hotTopicActivity);
  }

  private HotTopicActivity injectActivity(HotTopicActivity instance) {
    // The first get builds the whole chain; later injects on this component reuse the cached
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HotTopicModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming the
     * missing type.
     */
    public HotTopicInjector build() {
      if (module == null) {
        throw new IllegalStateException(HotTopicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotTopicComponent(this);
    }

    public Builder module(HotTopicModule module) {
      // A null argument fails here with NullPointerException, so build only catches a setter left
      // uncalled.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the accessor returns null; the five
      // forwarding providers below follow the same rule.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // No caching here, so each get returns whatever the AppComponent currently gives.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
