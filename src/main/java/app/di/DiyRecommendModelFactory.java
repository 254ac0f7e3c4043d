package app.di;

import com.android.xiu.widget.app.create.recommend.home.DiyRecommendModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import diyrecommend.DiyRecommendApi;

/**
 * Supplies the DiyRecommendApi for a DiyRecommendModule. Nothing is cached here, so every get()
 * asks the provider for a fresh lookup.
 */
public final class DiyRecommendModelFactory implements b_2<DiyRecommendApi> {
  private final DiyRecommendModule module;
  private final a_2<DiyRecommendModel> provider;

  public DiyRecommendModelFactory(DiyRecommendModule module, a_2<DiyRecommendModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DiyRecommendModelFactory create(DiyRecommendModule module, a_2<DiyRecommendModel> provider) {
    return new DiyRecommendModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static DiyRecommendApi provideFromProvider(DiyRecommendModule module, a_2<DiyRecommendModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static DiyRecommendApi provideNonNullModel(DiyRecommendModule module, DiyRecommendModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiyRecommendApi get() {
    return provideFromProvider(module, provider);
  }
}
