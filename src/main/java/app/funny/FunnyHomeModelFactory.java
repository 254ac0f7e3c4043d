/*
 * Dagger factory that creates a FunnyHomeModel from the repository manager its Provider supplies.
 * get() and outside callers share one construction path, the static provideFunnyHomeModel.
 */
package app.funny;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.funny.FunnyHomeModel;

public final class FunnyHomeModelFactory implements Factory<FunnyHomeModel> {
  private final Provider<IRepositoryManager> appProvider;

  public FunnyHomeModelFactory(Provider<IRepositoryManager> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FunnyHomeModel get() {
    return provideFunnyHomeModel(appProvider);
  }

  public static FunnyHomeModelFactory create(Provider<IRepositoryManager> appProvider) {
    return new FunnyHomeModelFactory(appProvider);
  }

  /**
   * appProvider.get() runs on every call, so each model is built from whatever the provider
   * returns at that moment.
   */
  public static FunnyHomeModel provideFunnyHomeModel(Provider<IRepositoryManager> appProvider) {
    return new FunnyHomeModel(appProvider.get());
  }
}
