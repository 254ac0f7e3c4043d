package app.di;

import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import wallpaper.gravity.WallpaperGravityService;

/**
 * Supplies WallpaperGravityService for a WallpaperGravityModule. No instance is kept, so every
 * get() goes back to the provider.
 */
public final class WallpaperGravityModelFactory implements b_2<WallpaperGravityService> {
  private final WallpaperGravityModule module;
  private final a_2<WallpaperGravityModel> provider;

  public WallpaperGravityModelFactory(WallpaperGravityModule module, a_2<WallpaperGravityModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WallpaperGravityModelFactory create(WallpaperGravityModule module, a_2<WallpaperGravityModel> provider) {
    return new WallpaperGravityModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call, then lets the module bind that model.
   */
  public static WallpaperGravityService provideFromProvider(WallpaperGravityModule module, a_2<WallpaperGravityModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static WallpaperGravityService provideNonNullModel(WallpaperGravityModule module,
      WallpaperGravityModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperGravityService get() {
    return provideFromProvider(module, provider);
  }
}
