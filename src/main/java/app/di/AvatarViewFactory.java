package app.di;

import dh.b_2;
import dh.d_2;
import wallpaper.WallpaperView;

/**
 * Supplies the WallpaperView held by an AvatarModule. Each get() reads module.getDelegate() again.
 */
public final class AvatarViewFactory implements b_2<WallpaperView> {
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
   * The delegate is passed through d_2.b along with the non-null message.
   */
  public static WallpaperView provideNonNull(AvatarModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperView get() {
    return provideFromModule(module);
  }
}
