/*
 * Dagger factory that builds a new HotRankListModel on every get(), handing the constructor the
 * repository manager its provider returns at that moment.
 */
package app.hotrank2;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.hotrank.list.HotRankListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotRankListModelFactory implements Factory<HotRankListModel> {
  private final Provider<IRepositoryManager> apiProvider;

  public HotRankListModelFactory(Provider<IRepositoryManager> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HotRankListModel get() {
    return newInstance(apiProvider);
  }

  public static HotRankListModelFactory create(Provider<IRepositoryManager> apiProvider) {
    return new HotRankListModelFactory(apiProvider);
  }

  /**
   * Asks the provider once per model, so the provider's scoping decides whether models share one
   * repository manager.
   */
  public static HotRankListModel newInstance(Provider<IRepositoryManager> apiProvider) {
    return new HotRankListModel(apiProvider.get());
  }
}
