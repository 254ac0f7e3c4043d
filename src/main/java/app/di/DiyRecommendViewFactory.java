package app.di;

import dh.b_2;
import dh.d_2;
import diyrecommend.DiyRecommendView;

/**
 * Supplies the DiyRecommendView held by a DiyRecommendModule. Each get() reads the module again,
 * so the result is never stored here.
 */
public final class DiyRecommendViewFactory implements b_2<DiyRecommendView> {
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
   * The delegate is passed through d_2.b along with the non-null message.
   */
  public static DiyRecommendView provideNonNull(DiyRecommendModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiyRecommendView get() {
    return provideFromModule(module);
  }
}
