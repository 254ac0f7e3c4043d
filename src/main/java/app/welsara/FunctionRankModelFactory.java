package app.welsara;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.rank.FunctionRankModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger-style factory: every get() builds a new FunctionRankModel and pulls a fresh value from
 * serviceProvider, so nothing is cached here.
 */
public final class FunctionRankModelFactory implements Factory<FunctionRankModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public FunctionRankModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FunctionRankModel get() {
    return newFunctionRankModel(serviceProvider);
  }

  public static FunctionRankModelFactory create(Provider<IRepositoryManager> serviceProvider) {
    return new FunctionRankModelFactory(serviceProvider);
  }

  /**
   * Static entry point so callers can build a model without holding a factory; it reads the
   * provider once per call.
   */
  public static FunctionRankModel newFunctionRankModel(Provider<IRepositoryManager> serviceProvider) {
    return new FunctionRankModel(serviceProvider.get());
  }
}
