/*
 * Supplies the WallpaperHomeView held by a WallpaperHomeModule. Each get() re-reads the module's
 * delegate through the static helpers, storing only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallpaperhome.WallpaperHomeView;

public final class WallpaperHomeViewFactory implements Factory<WallpaperHomeView> {
  private final WallpaperHomeModule module;

  public WallpaperHomeViewFactory(WallpaperHomeModule module) {
    this.module = module;
  }

  public static WallpaperHomeViewFactory create(WallpaperHomeModule module) {
    return new WallpaperHomeViewFactory(module);
  }

  public static WallpaperHomeView provideFromModule(WallpaperHomeModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static WallpaperHomeView provideNonNull(WallpaperHomeModule module) {
    // A WallpaperHomeModule built with a null view makes this throw a NullPointerException with
    // the message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperHomeView get() {
    return provideFromModule(module);
  }
}
