/*
 * Supplies a WallpaperHomeApi: get() pulls a WallpaperHomeModel from the provider, hands it to the
 * module's bindModel, which returns it unchanged, and checks that it is not null. Nothing is
 * cached here, so each call reaches the provider again.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallpaperhome.WallpaperHomeApi;

public final class WallpaperHomeModelFactory implements Factory<WallpaperHomeApi> {
  private final WallpaperHomeModule module;
  private final Provider<WallpaperHomeModel> provider;

  public WallpaperHomeModelFactory(WallpaperHomeModule module, Provider<WallpaperHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WallpaperHomeModelFactory create(WallpaperHomeModule module, Provider<WallpaperHomeModel> provider) {
    return new WallpaperHomeModelFactory(module, provider);
  }

  public static WallpaperHomeApi provideFromProvider(WallpaperHomeModule module, Provider<WallpaperHomeModel> provider) {
    // The provider is asked before the module, on every call.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static WallpaperHomeApi provideNonNullModel(WallpaperHomeModule module, WallpaperHomeModel model) {
    // A null model reaches this check unchanged and causes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperHomeApi get() {
    return provideFromProvider(module, provider);
  }
}
