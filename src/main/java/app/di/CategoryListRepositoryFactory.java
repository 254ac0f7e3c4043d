package app.di;

import special.list.CategoryListView;
import dh.b_2;
import dh.d_2;

/**
 * Supplies the CategoryListView given to CategoryListModule's constructor; each get() asks the
 * module again.
 */
public final class CategoryListRepositoryFactory implements b_2<CategoryListView> {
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

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static CategoryListView provide(CategoryListModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CategoryListView get() {
      return proxyProvide(this.module);
   }
}
