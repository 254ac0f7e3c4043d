package wallpaper;

import repository.RepositoryManager;

import com.android.xiu.widget.app.wallpaper.avatar.AvatarModel;

import di.Factory;
import inject.Provider;

/**
 * Builds a new AvatarModel on every get(), and the repository comes from the provider on each
 * call.
 */
public final class AvatarModelFactory implements Factory<AvatarModel> {
  private final Provider<RepositoryManager> provider;

  public AvatarModelFactory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AvatarModel get() {
    return newInstance(provider);
  }

  public static AvatarModelFactory create(Provider<RepositoryManager> provider) {
    return new AvatarModelFactory(provider);
  }

  public static AvatarModel newInstance(Provider<RepositoryManager> provider) {
    return new AvatarModel(provider.get());
  }
}
