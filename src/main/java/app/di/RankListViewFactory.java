package app.di;

import app.rank2.RankView;

import dh.b_2;
import dh.d_2;

public final class RankListViewFactory implements b_2<RankView> {
  private final RankListModule module;

  public RankListViewFactory(RankListModule module) {
    this.module = module;
  }

  @Override
  public RankView get() {
    return provideInstance(module);
  }

  public static RankListViewFactory create(RankListModule module) {
    return new RankListViewFactory(module);
  }

  public static RankView provideInstance(RankListModule module) {
    return provideNonNull(module);
  }

  /**
   * RankListModule.getDelegate returns the RankView given to its constructor, so a null one goes
   * on to d_2.b.
   */
  public static RankView provideNonNull(RankListModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
