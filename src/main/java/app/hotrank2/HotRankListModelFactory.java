package app.hotrank2;

import integration.RepositoryManager;

import com.android.xiu.widget.app.hotrank.list.HotRankListModel;

import factory.Factory;

import provider.Provider;

/**
 * Each get() builds a new HotRankListModel from a fresh apiProvider.get(). Nothing is cached
 * between calls.
 */
public final class HotRankListModelFactory implements Factory<HotRankListModel> {
  private final Provider<RepositoryManager> apiProvider;

  public HotRankListModelFactory(Provider<RepositoryManager> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HotRankListModel get() {
    return newInstance(apiProvider);
  }

  public static HotRankListModelFactory create(Provider<RepositoryManager> apiProvider) {
    return new HotRankListModelFactory(apiProvider);
  }

  public static HotRankListModel newInstance(Provider<RepositoryManager> apiProvider) {
    return new HotRankListModel(apiProvider.get());
  }
}
