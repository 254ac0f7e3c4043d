/*
 * Returns the CategoryHomeView stored in the module on every get(), with no provider involved and
 * no state besides the module.
 */
package app.di;

import category.home.CategoryHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryHomeRepositoryFactory implements Factory<CategoryHomeView> {
   private final CategoryHomeModule module;

   public CategoryHomeRepositoryFactory(CategoryHomeModule module) {
      this.module = module;
   }

   public static CategoryHomeRepositoryFactory create(CategoryHomeModule module) {
      return new CategoryHomeRepositoryFactory(module);
   }

   public static CategoryHomeView proxyProvide(CategoryHomeModule module) {
      return provide(module);
   }

   public static CategoryHomeView provide(CategoryHomeModule module) {
      // Throws NullPointerException with this message when the module holds a null view.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CategoryHomeView get() {
      return proxyProvide(this.module);
   }
}
