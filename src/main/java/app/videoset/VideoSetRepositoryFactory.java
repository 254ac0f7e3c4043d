package app.videoset;

import android.app.Application;

import com.android.xiu.widget.app.setcallvideo.VideoSetModel;
import com.android.xiu.widget.app.setcallvideo.VideoSetModel_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VideoSetModel on every get(), then hands it Gson and the application.
 */
public final class VideoSetRepositoryFactory implements Factory<VideoSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VideoSetRepositoryFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static VideoSetRepositoryFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VideoSetRepositoryFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public VideoSetModel get() {
    VideoSetModel instance = new VideoSetModel(repositoryManagerProvider.get());
    VideoSetModel_MembersInjector.injectGson(instance, gsonProvider.get());
    VideoSetModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
