package app.wallpaper2;

import com.android.xiu.widget.app.wallpaper.main.WallpaperMainModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WallpaperMainModel on every get(); nothing is cached between calls.
 */
public final class WallpaperMainModelFactory implements Factory<WallpaperMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WallpaperMainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static WallpaperMainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WallpaperMainModelFactory(repositoryManagerProvider);
  }

  @Override
  public WallpaperMainModel get() {
    return new WallpaperMainModel(repositoryManagerProvider.get());
  }
}
