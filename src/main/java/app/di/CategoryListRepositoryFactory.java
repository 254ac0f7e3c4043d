/*
 * Serves the CategoryListView kept by the module; every get() passes through proxyProvide and
 * provide and returns that same reference.
 */
package app.di;

import special.list.CategoryListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListRepositoryFactory implements Factory<CategoryListView> {
   private final CategoryListModule module;

   public CategoryListRepositoryFactory(CategoryListModule module) {
      this.module = module;
   }

   public static CategoryListRepositoryFactory create(CategoryListModule module) {
      return new CategoryListRepositoryFactory(module);
   }

   public static CategoryListView proxyProvide(CategoryListModule module) {
      return provide(module);
   }

   public static CategoryListView provide(CategoryListModule module) {
      // A null stored view is never returned: checkNotNull throws NullPointerException carrying
      // this message.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CategoryListView get() {
      return proxyProvide(this.module);
   }
}
