package mainpage;

import repository.RepositoryManager;

import com.android.xiu.widget.app.main.MainModel;

import di.Factory;
import inject.Provider;

/**
 * Builds a new MainModel on every get(), reading RepositoryManager from the provider each time.
 */
public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<RepositoryManager> provider;

  public MainModelFactory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public MainModel get() {
    return newInstance(provider);
  }

  public static MainModelFactory create(Provider<RepositoryManager> provider) {
    return new MainModelFactory(provider);
  }

  public static MainModel newInstance(Provider<RepositoryManager> provider) {
    return new MainModel(provider.get());
  }
}
