package app.di;

import app.hotrank.HotSearchModel2;

import com.android.xiu.widget.app.hotrank.HotRankModel;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class HotRankModelFactory implements b_2<HotSearchModel2> {
  private final HotRankModule module;

  private final a_2<HotRankModel> modelProvider;

  public HotRankModelFactory(HotRankModule module, a_2<HotRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HotSearchModel2 get() {
    return provideInstance(module, modelProvider);
  }

  public static HotRankModelFactory create(HotRankModule module,
      a_2<HotRankModel> modelProvider) {
    return new HotRankModelFactory(module, modelProvider);
  }

  public static HotSearchModel2 provideInstance(HotRankModule module,
      a_2<HotRankModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * HotRankModule.toContract returns its argument unchanged, so the value given to d_2.b is the
   * HotRankModel from modelProvider itself, typed as HotSearchModel2.
   */
  public static HotSearchModel2 provideNonNull(HotRankModule module, HotRankModel model) {
    return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
