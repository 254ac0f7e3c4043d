package app.permission.di;

import android.app.Application;

import com.android.xiu.widget.app.permission.PermissionModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PermissionModel on every get() from the repository manager, Gson and the
 * application.
 */
public final class PermissionModelFactory implements Factory<PermissionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PermissionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PermissionModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PermissionModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PermissionModel get() {
    return new PermissionModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
