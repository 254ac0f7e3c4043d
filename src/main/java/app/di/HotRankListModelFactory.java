package app.di;

import com.android.xiu.widget.app.hotrank.list.HotRankListModel;
import app.hotrank2.HotThemeModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;

/**
 * Supplies HotThemeModel for a HotRankListModule. No instance is kept, so each get() goes back to
 * the provider.
 */
public final class HotRankListModelFactory implements b_2<HotThemeModel> {
  private final HotRankListModule module;
  private final a_2<HotRankListModel> provider;

  public HotRankListModelFactory(HotRankListModule module, a_2<HotRankListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HotRankListModelFactory create(HotRankListModule module, a_2<HotRankListModel> provider) {
    return new HotRankListModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static HotThemeModel provideFromProvider(HotRankListModule module, a_2<HotRankListModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static HotThemeModel provideNonNullModel(HotRankListModule module, HotRankListModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotThemeModel get() {
    return provideFromProvider(module, provider);
  }
}
