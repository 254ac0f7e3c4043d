/*
 * Supplies the HotRankView held by a HotRankListModule. Every get() re-reads the module's delegate
 * through the static helpers and rejects null, storing nothing beyond the module.
 */
package app.di;

import app.hotrank2.HotRankView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotRankListViewFactory implements Factory<HotRankView> {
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
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static HotRankView provideNonNull(HotRankListModule module) {
    // A module built with a null HotRankView makes this throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotRankView get() {
    return provideFromModule(module);
  }
}
