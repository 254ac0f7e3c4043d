package app.di;

import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import wallpaperhome.WallpaperHomeApi;

/**
 * Supplies WallpaperHomeApi for a WallpaperHomeModule. Nothing is cached, so every get() goes back
 * to the provider.
 */
public final class WallpaperHomeModelFactory implements b_2<WallpaperHomeApi> {
  private final WallpaperHomeModule module;
  private final a_2<WallpaperHomeModel> provider;

  public WallpaperHomeModelFactory(WallpaperHomeModule module, a_2<WallpaperHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WallpaperHomeModelFactory create(WallpaperHomeModule module, a_2<WallpaperHomeModel> provider) {
    return new WallpaperHomeModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static WallpaperHomeApi provideFromProvider(WallpaperHomeModule module, a_2<WallpaperHomeModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static WallpaperHomeApi provideNonNullModel(WallpaperHomeModule module, WallpaperHomeModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperHomeApi get() {
    return provideFromProvider(module, provider);
  }
}
