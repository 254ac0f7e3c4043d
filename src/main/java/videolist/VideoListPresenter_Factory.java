/*
 * Dagger factory that assembles a VideoListPresenter. get calls the static provideInstance, which
 * constructs the presenter from the current model and view providers and then passes the
 * RxErrorHandler to VideoListPresenterMembersInjector. No instance is cached, so every get yields
 * a new presenter with fresh provider lookups.
 */
package videolist;

import com.android.xiu.widget.app.videolist.VideoListPresenter;
import com.android.xiu.widget.app.videolist.VideoListPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final Provider<VideoListModelApi> modelProvider;

  private final Provider<VideoListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VideoListPresenter_Factory(Provider<VideoListModelApi> modelProvider,
      Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VideoListPresenter_Factory create(Provider<VideoListModelApi> modelProvider,
      Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new VideoListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static VideoListPresenter provideInstance(Provider<VideoListModelApi> modelProvider,
      Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    VideoListPresenter instance = new VideoListPresenter(modelProvider.get(), viewProvider.get());
    // Field injection happens after construction, so the presenter's constructor runs while the
    // error handler is still unset.
    VideoListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public VideoListPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
