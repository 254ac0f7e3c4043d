/*
 * Supplies a VideoShowFragment with its presenter, built from a VideoShowModule and an
 * AppComponent set on the Builder. initialize links cached providers in dependency order: the
 * repository manager yields the model, and the module plus the model yield the VideoService. The
 * module yields the view, and the service, view and error handler yield the presenter. inject
 * passes that presenter to the fragment through the base fragment's member injector.
 */
package app.injection;

import com.jess.arms.di.component.AppComponent;
import app.di.VideoShowModule;
import app.di.ProvidesVideoShowModelFactory;
import app.di.ProvidesVideoShowViewFactory;
import com.jess.arms.integration.IRepositoryManager;
import app.video2.VideoService;
import app.video2.VideoShowModelFactory;
import app.video2.VideoShowPresenterFactory;
import app.video2.VideoView;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowFragment;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowModel;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoShowComponent implements VideoShowComponent {
  /**
   * Adapter over the AppComponent; it is not cached, so each get queries the AppComponent again.
   */
  private ServiceProvider serviceProvider;
  private Provider<VideoShowModel> modelProvider;
  private Provider<VideoService> videoServiceProvider;
  private Provider<VideoView> viewProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private Provider<VideoShowPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the providers given to it, so the assignments must run top to bottom; a
   * provider used before its field is set would be handed over as null. DoubleCheck makes the
   * model, service, view and presenter be built at most once per component.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(VideoShowModelFactory.create(serviceProvider));
    this.videoServiceProvider =
        DoubleCheck.provider(ProvidesVideoShowModelFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(ProvidesVideoShowViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            VideoShowPresenterFactory.create(
                videoServiceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Only the first presenterProvider.get() builds a presenter; every fragment injected through
   * this component afterwards gets that same one.
   */
  private VideoShowFragment injectFragment(VideoShowFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(VideoShowFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private VideoShowModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module first, so with both missing the exception names VideoShowModule. Because the
     * setters throw on null, these checks fire only when a setter was never called.
     */
    public VideoShowComponent build() {
      if (module == null) {
        throw new IllegalStateException(VideoShowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoShowComponent(this);
    }

    /**
     * Null throws NullPointerException; calling twice keeps the later module.
     */
    public Builder module(VideoShowModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private DaggerVideoShowComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each get reads the repository manager from the AppComponent and fails with
   * NullPointerException and this message if it is null.
   */
  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
