package app.di;

import app.hotrank2.HotRankView;
import dh.b_2;
import dh.d_2;

/**
 * Supplies the HotRankView held by a HotRankListModule. Each get() reads module.getDelegate()
 * again.
 */
public final class HotRankListViewFactory implements b_2<HotRankView> {
  private final HotRankListModule module;

  public HotRankListViewFactory(HotRankListModule module) {
    this.module = module;
  }

  public static HotRankListViewFactory create(HotRankListModule module) {
    return new HotRankListViewFactory(module);
  }

  public static HotRankView provideFromModule(HotRankListModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through d_2.b along with the non-null message.
   */
  public static HotRankView provideNonNull(HotRankListModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotRankView get() {
    return provideFromModule(module);
  }
}
