/*
 * Supplies a WallpaperMainService that is the WallpaperMainModel from modelProvider, widened by
 * WallpaperMainModule.toContract and passed through Preconditions.checkNotNull, which throws
 * NullPointerException with the fixed message if the model is null. get() forwards to the static
 * provideInstance, which fetches the model and hands it to provideNonNull; create builds a factory
 * without touching either argument.
 */
package app.di;

import app.wallpaper2.WallpaperMainService;

import com.android.xiu.widget.app.wallpaper.main.WallpaperMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WallpaperMainModelFactory implements Factory<WallpaperMainService> {
  private final WallpaperMainModule module;

  /**
   * Consulted once for each get(); the factory caches nothing, so instance reuse is up to this
   * provider.
   */
  private final Provider<WallpaperMainModel> modelProvider;

  public WallpaperMainModelFactory(WallpaperMainModule module,
      Provider<WallpaperMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WallpaperMainService get() {
    return provideInstance(module, modelProvider);
  }

  public static WallpaperMainModelFactory create(WallpaperMainModule module,
      Provider<WallpaperMainModel> modelProvider) {
    return new WallpaperMainModelFactory(module, modelProvider);
  }

  public static WallpaperMainService provideInstance(WallpaperMainModule module,
      Provider<WallpaperMainModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * WallpaperMainModule.toContract returns its argument unchanged, so Preconditions.checkNotNull receives the
   * WallpaperMainModel fetched by modelProvider.get() on this call, typed as WallpaperMainService.
   */
  public static WallpaperMainService provideNonNull(WallpaperMainModule module,
      WallpaperMainModel model) {
    return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
