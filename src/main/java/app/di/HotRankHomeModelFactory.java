package app.di;

import com.android.xiu.widget.app.hotrank.home.HotRankHomeModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import hotrank.home.HotRankHomeApi;

/**
 * Supplies HotRankHomeApi for a HotRankHomeModule. No instance is kept, so each get() goes back to
 * the provider.
 */
public final class HotRankHomeModelFactory implements b_2<HotRankHomeApi> {
  private final HotRankHomeModule module;
  private final a_2<HotRankHomeModel> provider;

  public HotRankHomeModelFactory(HotRankHomeModule module, a_2<HotRankHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HotRankHomeModelFactory create(HotRankHomeModule module, a_2<HotRankHomeModel> provider) {
    return new HotRankHomeModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static HotRankHomeApi provideFromProvider(HotRankHomeModule module, a_2<HotRankHomeModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static HotRankHomeApi provideNonNullModel(HotRankHomeModule module, HotRankHomeModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotRankHomeApi get() {
    return provideFromProvider(module, provider);
  }
}
