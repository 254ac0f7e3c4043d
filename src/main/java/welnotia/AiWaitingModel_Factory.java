package welnotia;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No caching: each get() builds a new model around whatever IRepositoryManager the provider returns
 * at that call.
 */
public final class AiWaitingModel_Factory implements Factory<AiWaitingModel> {
  private final Provider<IRepositoryManager> provider;

  public AiWaitingModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static AiWaitingModel_Factory create(Provider<IRepositoryManager> provider) {
    return new AiWaitingModel_Factory(provider);
  }

  public static AiWaitingModel provideInstance(Provider<IRepositoryManager> provider) {
    return new AiWaitingModel(provider.get());
  }

  @Override
  public AiWaitingModel get() {
    return provideInstance(provider);
  }
}
