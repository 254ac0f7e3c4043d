package videolist;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.videolist.VideoListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No caching: each get() builds a new model around whatever IRepositoryManager the provider returns
 * at that call.
 */
public final class VideoListModel_Factory implements Factory<VideoListModel> {
  private final Provider<IRepositoryManager> provider;

  public VideoListModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static VideoListModel_Factory create(Provider<IRepositoryManager> provider) {
    return new VideoListModel_Factory(provider);
  }

  public static VideoListModel provideInstance(Provider<IRepositoryManager> provider) {
    return new VideoListModel(provider.get());
  }

  @Override
  public VideoListModel get() {
    return provideInstance(provider);
  }
}
