/*
 * Supplies a WallpaperGravityService: get() takes a WallpaperGravityModel from the provider,
 * passes it through the module's bindModel, which returns the same object, and checks that the
 * result is not null. The factory keeps no instance, so every call goes back to the provider.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallpaper.gravity.WallpaperGravityService;

public final class WallpaperGravityModelFactory implements Factory<WallpaperGravityService> {
  private final WallpaperGravityModule module;
  private final Provider<WallpaperGravityModel> provider;

  public WallpaperGravityModelFactory(WallpaperGravityModule module, Provider<WallpaperGravityModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WallpaperGravityModelFactory create(WallpaperGravityModule module, Provider<WallpaperGravityModel> provider) {
    return new WallpaperGravityModelFactory(module, provider);
  }

  public static WallpaperGravityService provideFromProvider(WallpaperGravityModule module, Provider<WallpaperGravityModel> provider) {
    // The model is requested before the module is called, once per invocation.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static WallpaperGravityService provideNonNullModel(WallpaperGravityModule module,
      WallpaperGravityModel model) {
    // A null model from the provider comes back null from bindModel and makes this throw a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperGravityService get() {
    return provideFromProvider(module, provider);
  }
}
