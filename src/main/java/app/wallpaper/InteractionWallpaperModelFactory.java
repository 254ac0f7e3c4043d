/*
 * Dagger factory that builds a new InteractionWallpaperModel on every get call, handing the
 * repository manager from its provider to the constructor. The static create and provideInstance
 * methods give the same construction without going through get.
 */
package app.wallpaper;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractionWallpaperModelFactory implements Factory<InteractionWallpaperModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public InteractionWallpaperModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static InteractionWallpaperModelFactory create(
      Provider<IRepositoryManager> serviceProvider) {
    return new InteractionWallpaperModelFactory(serviceProvider);
  }

  public static InteractionWallpaperModel provideInstance(
      Provider<IRepositoryManager> serviceProvider) {
    return new InteractionWallpaperModel(serviceProvider.get());
  }

  @Override
  public InteractionWallpaperModel get() {
    return provideInstance(serviceProvider);
  }
}
