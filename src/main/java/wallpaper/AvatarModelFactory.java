/*
 * Dagger-style factory for AvatarModel. Each get() goes through newInstance, which reads the
 * repository manager from the provider and builds a new model.
 */
package wallpaper;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.avatar.AvatarModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AvatarModelFactory implements Factory<AvatarModel> {
  private final Provider<IRepositoryManager> provider;

  public AvatarModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AvatarModel get() {
    return newInstance(provider);
  }

  public static AvatarModelFactory create(Provider<IRepositoryManager> provider) {
    return new AvatarModelFactory(provider);
  }

  /**
   * Calls provider.get() once per model, so the provider's scoping decides whether models share a
   * repository manager.
   */
  public static AvatarModel newInstance(Provider<IRepositoryManager> provider) {
    return new AvatarModel(provider.get());
  }
}
