/*
 * Creates a BzSplashModel from a repository manager provider, with no caching, so every get builds
 * a new model.
 */
package splash;

import com.android.xiu.widget.app.splash.BzSplashModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BzSplashModelFactory implements Factory<BzSplashModel> {
  private final Provider<IRepositoryManager> provider;

  public BzSplashModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public BzSplashModel get() {
    return newInstance(provider);
  }

  public static BzSplashModelFactory create(Provider<IRepositoryManager> provider) {
    return new BzSplashModelFactory(provider);
  }

  public static BzSplashModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    // Resolves the provider at each call, so separate models may receive different manager
    // instances.
    return new BzSplashModel(repositoryManager.get());
  }
}
