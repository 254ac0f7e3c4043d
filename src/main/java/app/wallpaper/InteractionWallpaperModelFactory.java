package app.wallpaper;

import repository.RepositoryManager;

import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperModel;

import di.Factory;

import inject.Provider;

/**
 * Creates a new model on every get(). The repository provider is resolved at each call.
 */
public final class InteractionWallpaperModelFactory implements Factory<InteractionWallpaperModel> {
  private final Provider<RepositoryManager> serviceProvider;

  public InteractionWallpaperModelFactory(Provider<RepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static InteractionWallpaperModelFactory create(
      Provider<RepositoryManager> serviceProvider) {
    return new InteractionWallpaperModelFactory(serviceProvider);
  }

  public static InteractionWallpaperModel provideInstance(
      Provider<RepositoryManager> serviceProvider) {
    return new InteractionWallpaperModel(serviceProvider.get());
  }

  @Override
  public InteractionWallpaperModel get() {
    return provideInstance(serviceProvider);
  }
}
