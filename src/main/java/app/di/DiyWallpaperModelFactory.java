package app.di;

import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import m4.DiyWallpaperApi;

/**
 * Supplies DiyWallpaperApi for a DiyWallpaperModule. Nothing is cached, so each get() goes back to
 * the provider.
 */
public final class DiyWallpaperModelFactory implements b_2<DiyWallpaperApi> {
  private final DiyWallpaperModule module;
  private final a_2<DiyWallpaperModel> provider;

  public DiyWallpaperModelFactory(DiyWallpaperModule module, a_2<DiyWallpaperModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DiyWallpaperModelFactory create(DiyWallpaperModule module, a_2<DiyWallpaperModel> provider) {
    return new DiyWallpaperModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static DiyWallpaperApi provideFromProvider(DiyWallpaperModule module, a_2<DiyWallpaperModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static DiyWallpaperApi provideNonNullModel(DiyWallpaperModule module, DiyWallpaperModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiyWallpaperApi get() {
    return provideFromProvider(module, provider);
  }
}
