/*
 * Supplies the RankView held by a RankListModule: every get() forwards through provideInstance to
 * provideNonNull, which returns the module's delegate or throws NullPointerException with the
 * fixed message.
 */
package app.di;

import app.rank2.RankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankListViewFactory implements Factory<RankView> {
  /**
   * Read on every get(), so each call yields the single RankView passed to the module's
   * constructor.
   */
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
   * on to Preconditions.checkNotNull.
   */
  public static RankView provideNonNull(RankListModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
