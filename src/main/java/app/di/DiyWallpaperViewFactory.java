/*
 * Supplies the DiyWallpaperView stored in a DiyWallpaperModule, checking on each get() that the
 * module's delegate is not null; the factory itself keeps only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import m4.DiyWallpaperView;

public final class DiyWallpaperViewFactory implements Factory<DiyWallpaperView> {
  private final DiyWallpaperModule module;

  public DiyWallpaperViewFactory(DiyWallpaperModule module) {
    this.module = module;
  }

  public static DiyWallpaperViewFactory create(DiyWallpaperModule module) {
    return new DiyWallpaperViewFactory(module);
  }

  public static DiyWallpaperView provideFromModule(DiyWallpaperModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static DiyWallpaperView provideNonNull(DiyWallpaperModule module) {
    // When the module was built with a null view, this line throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiyWallpaperView get() {
    return provideFromModule(module);
  }
}
