/*
 * Supplies the DiyRecommendView held by a DiyRecommendModule. get() goes through provideFromModule
 * to provideNonNull each time, so no view is stored here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import diyrecommend.DiyRecommendView;

public final class DiyRecommendViewFactory implements Factory<DiyRecommendView> {
  private final DiyRecommendModule module;

  public DiyRecommendViewFactory(DiyRecommendModule module) {
    this.module = module;
  }

  public static DiyRecommendViewFactory create(DiyRecommendModule module) {
    return new DiyRecommendViewFactory(module);
  }

  public static DiyRecommendView provideFromModule(DiyRecommendModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static DiyRecommendView provideNonNull(DiyRecommendModule module) {
    // A null delegate makes checkNotNull throw a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiyRecommendView get() {
    return provideFromModule(module);
  }
}
