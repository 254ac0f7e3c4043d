package app.di;

import dh.b_2;
import dh.d_2;
import wallpaper.gravity.WallpaperGravityView;

/**
 * Supplies the WallpaperGravityView held by a WallpaperGravityModule. Each get() reads the module
 * again rather than keeping the view.
 */
public final class WallpaperGravityViewFactory implements b_2<WallpaperGravityView> {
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
   * The delegate is passed through d_2.b along with the non-null message.
   */
  public static WallpaperGravityView provideNonNull(WallpaperGravityModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperGravityView get() {
    return provideFromModule(module);
  }
}
