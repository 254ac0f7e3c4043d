/*
 * Supplies BradeTecModel objects for dependency injection: get() and the static provideInstance
 * both build a new model around the IRepositoryManager taken from clientProvider, and create only
 * wraps a provider in a new factory.
 */
package app.bradetec;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BradeTecModelFactory implements Factory<BradeTecModel> {
  /**
   * Read on every get(), so any reuse of the repository manager comes from how this provider is
   * scoped, not from the factory.
   */
  private final Provider<IRepositoryManager> clientProvider;

  public BradeTecModelFactory(Provider<IRepositoryManager> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BradeTecModel get() {
    return provideInstance(clientProvider);
  }

  public static BradeTecModelFactory create(Provider<IRepositoryManager> clientProvider) {
    return new BradeTecModelFactory(clientProvider);
  }

  /**
   * Builds a new BradeTecModel on every call and calls clientProvider.get() each time;
   * nothing here keeps the instance.
   */
  public static BradeTecModel provideInstance(Provider<IRepositoryManager> clientProvider) {
    return new BradeTecModel(clientProvider.get());
  }
}
