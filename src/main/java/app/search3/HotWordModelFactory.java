/*
 * Dagger factory that wraps the repository manager from its Provider in a new HotWordModel; get()
 * delegates to the static provideHotWordModel.
 */
package app.search3;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.search.hotword.HotWordModel;

public final class HotWordModelFactory implements Factory<HotWordModel> {
  private final Provider<IRepositoryManager> appProvider;

  public HotWordModelFactory(Provider<IRepositoryManager> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public HotWordModel get() {
    return provideHotWordModel(appProvider);
  }

  public static HotWordModelFactory create(Provider<IRepositoryManager> appProvider) {
    return new HotWordModelFactory(appProvider);
  }

  /**
   * The provider is queried on each call, so repeated calls yield separate models built from the
   * provider's current result.
   */
  public static HotWordModel provideHotWordModel(Provider<IRepositoryManager> appProvider) {
    return new HotWordModel(appProvider.get());
  }
}
