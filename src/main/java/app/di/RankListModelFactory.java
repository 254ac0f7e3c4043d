package app.di;

import app.rank2.RankService;

import com.android.xiu.widget.app.rank.list.RankListModel;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class RankListModelFactory implements b_2<RankService> {
  private final RankListModule module;

  private final a_2<RankListModel> modelProvider;

  public RankListModelFactory(RankListModule module, a_2<RankListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RankService get() {
    return provideInstance(module, modelProvider);
  }

  public static RankListModelFactory create(RankListModule module,
      a_2<RankListModel> modelProvider) {
    return new RankListModelFactory(module, modelProvider);
  }

  public static RankService provideInstance(RankListModule module,
      a_2<RankListModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * RankListModule.toContract returns its argument unchanged, so d_2.b receives the RankListModel
   * fetched on this call, typed as RankService.
   */
  public static RankService provideNonNull(RankListModule module, RankListModel model) {
    return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
