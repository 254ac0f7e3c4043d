/*
 * Dagger Factory that builds a HotRankModel from an IRepositoryManager Provider. get() and the
 * static newInstance share one construction path, and create() is the static way to build the
 * factory itself.
 */
package app.hotrank;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.hotrank.HotRankModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotRankModelFactory implements Factory<HotRankModel> {
  /**
   * Queried on every get(), so each model receives whatever manager the provider supplies at that
   * moment.
   */
  private final Provider<IRepositoryManager> modelProvider;

  public HotRankModelFactory(Provider<IRepositoryManager> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HotRankModel get() {
    return newInstance(modelProvider);
  }

  public static HotRankModelFactory create(Provider<IRepositoryManager> modelProvider) {
    return new HotRankModelFactory(modelProvider);
  }

  /**
   * Each call builds a new HotRankModel from the provided IRepositoryManager; get() delegates here,
   * so nothing is cached.
   */
  public static HotRankModel newInstance(Provider<IRepositoryManager> modelProvider) {
    return new HotRankModel(modelProvider.get());
  }
}
