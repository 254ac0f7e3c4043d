/*
 * Supplies the WallpaperGravityView held by a WallpaperGravityModule. Each get() goes through
 * provideFromModule and provideNonNull to the module's delegate, keeping nothing but the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallpaper.gravity.WallpaperGravityView;

public final class WallpaperGravityViewFactory implements Factory<WallpaperGravityView> {
  private final WallpaperGravityModule module;

  public WallpaperGravityViewFactory(WallpaperGravityModule module) {
    this.module = module;
  }

  public static WallpaperGravityViewFactory create(WallpaperGravityModule module) {
    return new WallpaperGravityViewFactory(module);
  }

  public static WallpaperGravityView provideFromModule(WallpaperGravityModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static WallpaperGravityView provideNonNull(WallpaperGravityModule module) {
    // WallpaperGravityModule returns the view it was built with, so a null passed to its
    // constructor surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperGravityView get() {
    return provideFromModule(module);
  }
}
