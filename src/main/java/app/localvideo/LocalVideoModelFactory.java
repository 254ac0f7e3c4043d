/*
 * Builds a LocalVideoModel for injection in three steps: construct it around the
 * IRepositoryManager from clientProvider, then set its Gson and Application through
 * LocalVideoModel_MembersInjector. get() and the static provideInstance run these steps on every
 * call, so each call yields a new model.
 */
package app.localvideo;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.app.localfile.video.LocalVideoModel;
import com.android.xiu.widget.app.localfile.video.LocalVideoModel_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalVideoModelFactory implements Factory<LocalVideoModel> {
  private final Provider<IRepositoryManager> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LocalVideoModelFactory(Provider<IRepositoryManager> clientProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalVideoModel get() {
    return provideInstance(clientProvider, gsonProvider, applicationProvider);
  }

  public static LocalVideoModelFactory create(Provider<IRepositoryManager> clientProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LocalVideoModelFactory(clientProvider, gsonProvider, applicationProvider);
  }

  public static LocalVideoModel provideInstance(Provider<IRepositoryManager> clientProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    LocalVideoModel instance = new LocalVideoModel(clientProvider.get());
    // Gson and Application are set after construction, so LocalVideoModel's constructor cannot
    // rely on them; keep both injections before the return so no caller receives a half-filled
    // model.
    LocalVideoModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LocalVideoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
