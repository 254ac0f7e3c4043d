package app.di;

import dh.b_2;
import dh.d_2;
import hotrank.home.HotRankHomeView;

/**
 * Supplies the HotRankHomeView held by a HotRankHomeModule. Each get() reads module.getDelegate()
 * again.
 */
public final class HotRankViewFactory implements b_2<HotRankHomeView> {
  private final HotRankHomeModule module;

  public HotRankViewFactory(HotRankHomeModule module) {
    this.module = module;
  }

  public static HotRankViewFactory create(HotRankHomeModule module) {
    return new HotRankViewFactory(module);
  }

  public static HotRankHomeView provideFromModule(HotRankHomeModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through d_2.b along with the non-null message.
   */
  public static HotRankHomeView provideNonNull(HotRankHomeModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotRankHomeView get() {
    return provideFromModule(module);
  }
}
