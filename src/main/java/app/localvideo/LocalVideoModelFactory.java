package app.localvideo;

import repository.RepositoryManager;

import android.app.Application;

import com.android.xiu.widget.app.localfile.video.LocalVideoModel;
import com.android.xiu.widget.app.localfile.video.LocalVideoModel_MembersInjector;
import com.google.gson.Gson;

import dh.b_2;

import eh.a_2;

public final class LocalVideoModelFactory implements b_2<LocalVideoModel> {
  private final a_2<RepositoryManager> clientProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public LocalVideoModelFactory(a_2<RepositoryManager> clientProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalVideoModel get() {
    return provideInstance(clientProvider, gsonProvider, applicationProvider);
  }

  public static LocalVideoModelFactory create(a_2<RepositoryManager> clientProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new LocalVideoModelFactory(clientProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a new LocalVideoModel on every call, and each of the three inputs is fetched again each
   * time.
   */
  public static LocalVideoModel provideInstance(a_2<RepositoryManager> clientProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    LocalVideoModel instance = new LocalVideoModel(clientProvider.get());
    // Gson and Application are set after the constructor has run, so the LocalVideoModel
    // constructor must not rely on either. Both are set before the instance is returned.
    LocalVideoModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LocalVideoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
