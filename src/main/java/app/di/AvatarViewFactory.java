/*
 * Supplies the WallpaperView held by an AvatarModule. Each get() runs through the static helpers
 * to the module's delegate and checks that it is not null, and no instance is kept between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallpaper.WallpaperView;

public final class AvatarViewFactory implements Factory<WallpaperView> {
  private final AvatarModule module;

  public AvatarViewFactory(AvatarModule module) {
    this.module = module;
  }

  public static AvatarViewFactory create(AvatarModule module) {
    return new AvatarViewFactory(module);
  }

  public static WallpaperView provideFromModule(AvatarModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static WallpaperView provideNonNull(AvatarModule module) {
    // A null delegate, such as one passed as null to the AvatarModule constructor, makes
    // checkNotNull throw a NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperView get() {
    return provideFromModule(module);
  }
}
