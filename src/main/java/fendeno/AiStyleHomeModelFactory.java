package fendeno;

import com.android.xiu.widget.app.welnotia.style.AiStyleHomeModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new AiStyleHomeModel from the repository manager the provider
 * returns at that call.
 */
public final class AiStyleHomeModelFactory implements Factory<AiStyleHomeModel> {
  private final Provider<IRepositoryManager> provider;

  public AiStyleHomeModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AiStyleHomeModel get() {
    return newInstance(provider);
  }

  public static AiStyleHomeModelFactory create(Provider<IRepositoryManager> provider) {
    return new AiStyleHomeModelFactory(provider);
  }

  public static AiStyleHomeModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new AiStyleHomeModel(repositoryManager.get());
  }
}
