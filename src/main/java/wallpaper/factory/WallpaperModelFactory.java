/*
 * Produces WallpaperModel instances. get forwards the stored IRepositoryManager provider to the
 * static newInstance, which resolves it once and passes the manager to the WallpaperModel
 * constructor.
 */
package wallpaper.factory;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class WallpaperModelFactory implements Factory<WallpaperModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WallpaperModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static WallpaperModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WallpaperModelFactory(repositoryManagerProvider);
  }

  public static WallpaperModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // Each call constructs a new model. Whether the manager behind it is shared depends on the
    // provider's binding.
    return new WallpaperModel(repositoryManagerProvider.get());
  }

  @Override
  public WallpaperModel get() {
    return newInstance(repositoryManagerProvider);
  }
}
