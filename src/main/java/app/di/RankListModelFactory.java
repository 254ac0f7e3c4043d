/*
 * Supplies a RankService that is the RankListModel from modelProvider, passed through
 * RankListModule.toContract to widen its type and then through a null check that throws
 * NullPointerException with the fixed message. Every get() runs provideInstance, which asks
 * modelProvider for a model before provideNonNull sees it; create only wraps the module and
 * provider in a new factory.
 */
package app.di;

import app.rank2.RankService;

import com.android.xiu.widget.app.rank.list.RankListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankListModelFactory implements Factory<RankService> {
  /**
   * Only toContract is used here; the module's RankView is served by RankListViewFactory.
   */
  private final RankListModule module;

  private final Provider<RankListModel> modelProvider;

  public RankListModelFactory(RankListModule module, Provider<RankListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RankService get() {
    return provideInstance(module, modelProvider);
  }

  public static RankListModelFactory create(RankListModule module,
      Provider<RankListModel> modelProvider) {
    return new RankListModelFactory(module, modelProvider);
  }

  public static RankService provideInstance(RankListModule module,
      Provider<RankListModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * RankListModule.toContract returns its argument unchanged, so Preconditions.checkNotNull receives the RankListModel
   * fetched on this call, typed as RankService.
   */
  public static RankService provideNonNull(RankListModule module, RankListModel model) {
    return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
