/*
 * Supplies a DiyWallpaperApi: get() pulls a DiyWallpaperModel from the provider, hands it to the
 * module's bindModel and checks that the result is not null. Each call reaches the provider again,
 * since this factory keeps no instance of its own.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import m4.DiyWallpaperApi;

public final class DiyWallpaperModelFactory implements Factory<DiyWallpaperApi> {
  private final DiyWallpaperModule module;
  private final Provider<DiyWallpaperModel> provider;

  public DiyWallpaperModelFactory(DiyWallpaperModule module, Provider<DiyWallpaperModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DiyWallpaperModelFactory create(DiyWallpaperModule module, Provider<DiyWallpaperModel> provider) {
    return new DiyWallpaperModelFactory(module, provider);
  }

  public static DiyWallpaperApi provideFromProvider(DiyWallpaperModule module, Provider<DiyWallpaperModel> provider) {
    // provider.get() runs first, so a failure there surfaces before the module is consulted.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static DiyWallpaperApi provideNonNullModel(DiyWallpaperModule module, DiyWallpaperModel model) {
    // A null from bindModel causes a NullPointerException with this message; otherwise the same
    // reference is returned.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiyWallpaperApi get() {
    return provideFromProvider(module, provider);
  }
}
