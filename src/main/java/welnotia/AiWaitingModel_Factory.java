package welnotia;

import repository.RepositoryManager;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingModel;

import factory.Factory;

import provider.Provider;

/**
 * No caching: each get() builds a new model around whatever RepositoryManager the provider returns
 * at that call.
 */
public final class AiWaitingModel_Factory implements Factory<AiWaitingModel> {
  private final Provider<RepositoryManager> provider;

  public AiWaitingModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  public static AiWaitingModel_Factory create(Provider<RepositoryManager> provider) {
    return new AiWaitingModel_Factory(provider);
  }

  public static AiWaitingModel provideInstance(Provider<RepositoryManager> provider) {
    return new AiWaitingModel(provider.get());
  }

  @Override
  public AiWaitingModel get() {
    return provideInstance(provider);
  }
}
