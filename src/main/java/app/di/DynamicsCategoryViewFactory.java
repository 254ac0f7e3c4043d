/*
 * Supplies a CategoryView read from DynamicsCategoryModule.getDelegate; each get() passes through
 * provideInstance to provideNonNull, which throws NullPointerException with the fixed message when
 * that delegate is null.
 */
package app.di;

import category2.CategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicsCategoryViewFactory implements Factory<CategoryView> {
  private final DynamicsCategoryModule module;

  public DynamicsCategoryViewFactory(DynamicsCategoryModule module) {
    this.module = module;
  }

  @Override
  public CategoryView get() {
    return provideInstance(module);
  }

  /**
   * A new factory wraps the given module; the module itself is not read until get() is called.
   */
  public static DynamicsCategoryViewFactory create(DynamicsCategoryModule module) {
    return new DynamicsCategoryViewFactory(module);
  }

  public static CategoryView provideInstance(DynamicsCategoryModule module) {
    return provideNonNull(module);
  }

  /**
   * get() and provideInstance only forward here; every request passes module.getDelegate() to
   * Preconditions.checkNotNull with the non-null message.
   */
  public static CategoryView provideNonNull(DynamicsCategoryModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
