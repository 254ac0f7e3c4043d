package app.di;

import com.android.xiu.widget.app.wallpaper.avatar.AvatarModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallpaper.AvatarApi;

/**
 * Supplies AvatarApi for an AvatarModule. No instance is kept, so every get() goes back to
 * the provider.
 */
public final class AvatarModelFactory implements Factory<AvatarApi> {
  private final AvatarModule module;
  private final Provider<AvatarModel> provider;

  public AvatarModelFactory(AvatarModule module, Provider<AvatarModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AvatarModelFactory create(AvatarModule module, Provider<AvatarModel> provider) {
    return new AvatarModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static AvatarApi provideFromProvider(AvatarModule module, Provider<AvatarModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static AvatarApi provideNonNullModel(AvatarModule module, AvatarModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarApi get() {
    return provideFromProvider(module, provider);
  }
}
