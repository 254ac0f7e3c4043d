package app.di;

import com.android.xiu.widget.app.wallpaper.avatar.AvatarModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import wallpaper.WallpaperModel2;

/**
 * Supplies WallpaperModel2 for an AvatarModule. No instance is kept, so every get() goes back to
 * the provider.
 */
public final class AvatarModelFactory implements b_2<WallpaperModel2> {
  private final AvatarModule module;
  private final a_2<AvatarModel> provider;

  public AvatarModelFactory(AvatarModule module, a_2<AvatarModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AvatarModelFactory create(AvatarModule module, a_2<AvatarModel> provider) {
    return new AvatarModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static WallpaperModel2 provideFromProvider(AvatarModule module, a_2<AvatarModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static WallpaperModel2 provideNonNullModel(AvatarModule module, AvatarModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperModel2 get() {
    return provideFromProvider(module, provider);
  }
}
