package app.di;

import category.home.CategoryHomeView;
import dh.b_2;
import dh.d_2;

/**
 * Reads the view CategoryHomeModule received at construction; each get() asks the module again,
 * nothing is cached here.
 */
public final class CategoryHomeRepositoryFactory implements b_2<CategoryHomeView> {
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

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static CategoryHomeView provide(CategoryHomeModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CategoryHomeView get() {
      return proxyProvide(this.module);
   }
}
