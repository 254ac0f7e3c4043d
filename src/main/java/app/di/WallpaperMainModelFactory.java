package app.di;

import app.wallpaper2.WallpaperMainService;

import com.android.xiu.widget.app.wallpaper.main.WallpaperMainModel;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class WallpaperMainModelFactory implements b_2<WallpaperMainService> {
  private final WallpaperMainModule module;

  private final a_2<WallpaperMainModel> modelProvider;

  public WallpaperMainModelFactory(WallpaperMainModule module,
      a_2<WallpaperMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WallpaperMainService get() {
    return provideInstance(module, modelProvider);
  }

  public static WallpaperMainModelFactory create(WallpaperMainModule module,
      a_2<WallpaperMainModel> modelProvider) {
    return new WallpaperMainModelFactory(module, modelProvider);
  }

  public static WallpaperMainService provideInstance(WallpaperMainModule module,
      a_2<WallpaperMainModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * WallpaperMainModule.toContract returns its argument unchanged, so d_2.b receives the
   * WallpaperMainModel fetched by modelProvider.get() on this call, typed as WallpaperMainService.
   */
  public static WallpaperMainService provideNonNull(WallpaperMainModule module,
      WallpaperMainModel model) {
    return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
