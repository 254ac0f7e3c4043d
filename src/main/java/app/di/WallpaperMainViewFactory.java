package app.di;

import app.wallpaper2.WallpaperMainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WallpaperMainViewFactory implements Factory<WallpaperMainView> {
  private final WallpaperMainModule module;

  public WallpaperMainViewFactory(WallpaperMainModule module) {
    this.module = module;
  }

  @Override
  public WallpaperMainView get() {
    return provideInstance(module);
  }

  public static WallpaperMainViewFactory create(WallpaperMainModule module) {
    return new WallpaperMainViewFactory(module);
  }

  public static WallpaperMainView provideInstance(WallpaperMainModule module) {
    return provideNonNull(module);
  }

  /**
   * WallpaperMainModule.getDelegate returns the constructor's object, so every call yields that
   * same view; a null delegate is passed on to Preconditions.checkNotNull.
   */
  public static WallpaperMainView provideNonNull(WallpaperMainModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
