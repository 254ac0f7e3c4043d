package app.di;

import category2.CategoryView;

import dh.b_2;
import dh.d_2;

public final class DynamicsCategoryViewFactory implements b_2<CategoryView> {
  private final DynamicsCategoryModule module;

  public DynamicsCategoryViewFactory(DynamicsCategoryModule module) {
    this.module = module;
  }

  @Override
  public CategoryView get() {
    return provideInstance(module);
  }

  public static DynamicsCategoryViewFactory create(DynamicsCategoryModule module) {
    return new DynamicsCategoryViewFactory(module);
  }

  public static CategoryView provideInstance(DynamicsCategoryModule module) {
    return provideNonNull(module);
  }

  /**
   * get() and provideInstance only forward here; every request passes module.getDelegate() to
   * d_2.b with the non-null message.
   */
  public static CategoryView provideNonNull(DynamicsCategoryModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
