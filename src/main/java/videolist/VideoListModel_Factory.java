package videolist;

import repository.RepositoryManager;

import com.android.xiu.widget.app.videolist.VideoListModel;

import factory.Factory;

import provider.Provider;

/**
 * No caching: each get() builds a new model around whatever RepositoryManager the provider returns
 * at that call.
 */
public final class VideoListModel_Factory implements Factory<VideoListModel> {
  private final Provider<RepositoryManager> provider;

  public VideoListModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  public static VideoListModel_Factory create(Provider<RepositoryManager> provider) {
    return new VideoListModel_Factory(provider);
  }

  public static VideoListModel provideInstance(Provider<RepositoryManager> provider) {
    return new VideoListModel(provider.get());
  }

  @Override
  public VideoListModel get() {
    return provideInstance(provider);
  }
}
