package wallpaper.factory;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import manager.RepositoryManager;

/**
 * Creates a new WallpaperModel per get(). Its only dependency is the repository manager.
 */
public final class WallpaperModelFactory implements Factory<WallpaperModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public WallpaperModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static WallpaperModelFactory create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new WallpaperModelFactory(repositoryManagerProvider);
  }

  /**
   * Usable without a factory instance, and the manager is taken from the provider on every call.
   */
  public static WallpaperModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    return new WallpaperModel(repositoryManagerProvider.get());
  }

  @Override
  public WallpaperModel get() {
    return newInstance(repositoryManagerProvider);
  }
}
