/*
 * Dagger-style factory binding MainModel to an IRepositoryManager. create wraps a provider for the
 * graph, while the static newInstance builds a model directly from a provider.
 */
package mainpage;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.main.MainModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MainModel on every get(), reading IRepositoryManager from the provider each time.
 */
public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> provider;

  public MainModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public MainModel get() {
    return newInstance(provider);
  }

  public static MainModelFactory create(Provider<IRepositoryManager> provider) {
    return new MainModelFactory(provider);
  }

  /**
   * Calls provider.get() once per model created.
   */
  public static MainModel newInstance(Provider<IRepositoryManager> provider) {
    return new MainModel(provider.get());
  }
}
