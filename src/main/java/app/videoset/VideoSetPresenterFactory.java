package app.videoset;

import com.android.xiu.widget.app.setcallvideo.VideoSetModel;
import com.android.xiu.widget.app.setcallvideo.VideoSetPresenter;

import videoset.VideoSetModule;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VideoSetPresenter on every get() from the model and the page.
 */
public final class VideoSetPresenterFactory implements Factory<VideoSetPresenter> {
  private final Provider<VideoSetModel> modelProvider;

  private final Provider<VideoSetModule> viewProvider;

  public VideoSetPresenterFactory(Provider<VideoSetModel> modelProvider, Provider<VideoSetModule> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public static VideoSetPresenterFactory create(Provider<VideoSetModel> modelProvider,
      Provider<VideoSetModule> viewProvider) {
    return new VideoSetPresenterFactory(modelProvider, viewProvider);
  }

  @Override
  public VideoSetPresenter get() {
    return new VideoSetPresenter(modelProvider.get(), viewProvider.get());
  }
}
