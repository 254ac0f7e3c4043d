/*
 * Builds VivoPermissionModel objects. The IRepositoryManager goes into the constructor, then a
 * Gson and the Application are set on the new instance through VivoPermissionModelInjector. get
 * forwards the three stored providers to the static newInstance, which resolves each of them once
 * per call and returns a newly constructed model.
 */
package permission.factory;

import android.app.Application;

import com.android.xiu.widget.app.permission.vivo.VivoPermissionModel;
import com.android.xiu.widget.app.permission.vivo.VivoPermissionModelInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class VivoPermissionModelFactory implements Factory<VivoPermissionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VivoPermissionModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static VivoPermissionModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VivoPermissionModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static VivoPermissionModel newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor must run before the two inject calls because they need an instance to write
    // into. The Gson and Application are therefore not yet set while the constructor runs, so
    // nothing in it can rely on them.
    VivoPermissionModel instance =
        new VivoPermissionModel(repositoryManagerProvider.get());
    VivoPermissionModelInjector.injectGson(instance, gsonProvider.get());
    VivoPermissionModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public VivoPermissionModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
