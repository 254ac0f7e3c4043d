package app.welsara;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger-style factory: every get() builds a new WelsaRaModel and pulls a fresh value from
 * serviceProvider, so nothing is cached here.
 */
public final class WelsaRaModelFactory implements Factory<WelsaRaModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public WelsaRaModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WelsaRaModel get() {
    return newWelsaRaModel(serviceProvider);
  }

  public static WelsaRaModelFactory create(Provider<IRepositoryManager> serviceProvider) {
    return new WelsaRaModelFactory(serviceProvider);
  }

  /**
   * Static entry point so callers can build a model without holding a factory; it reads the
   * provider once per call.
   */
  public static WelsaRaModel newWelsaRaModel(Provider<IRepositoryManager> serviceProvider) {
    return new WelsaRaModel(serviceProvider.get());
  }
}
