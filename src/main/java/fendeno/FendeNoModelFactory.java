package fendeno;

import com.android.xiu.widget.app.welnotia.style.FendeNoModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new FendeNoModel from the repository manager the provider
 * returns at that call.
 */
public final class FendeNoModelFactory implements Factory<FendeNoModel> {
  private final Provider<IRepositoryManager> provider;

  public FendeNoModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public FendeNoModel get() {
    return newInstance(provider);
  }

  public static FendeNoModelFactory create(Provider<IRepositoryManager> provider) {
    return new FendeNoModelFactory(provider);
  }

  public static FendeNoModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new FendeNoModel(repositoryManager.get());
  }
}
