/*
 * Produces the CategoryHomeService: get() calls proxyProvide, which draws one model from the
 * provider and hands it to provide, which adapts it through the module and checks that it is not
 * null.
 */
package app.di;

import category.home.CategoryHomeService;
import com.android.xiu.widget.app.category.home.CategoryHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryHomePresenterFactory implements Factory<CategoryHomeService> {
   private final CategoryHomeModule module;
   private final Provider<CategoryHomeModel> modelProvider;

   public CategoryHomePresenterFactory(CategoryHomeModule module, Provider<CategoryHomeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static CategoryHomePresenterFactory create(CategoryHomeModule module, Provider<CategoryHomeModel> modelProvider) {
      return new CategoryHomePresenterFactory(module, modelProvider);
   }

   public static CategoryHomeService proxyProvide(CategoryHomeModule module, Provider<CategoryHomeModel> modelProvider) {
      // The provider is consulted here rather than in the constructor, so the model is fetched
      // lazily on each request.
      return provide(module, modelProvider.get());
   }

   public static CategoryHomeService provide(CategoryHomeModule module, CategoryHomeModel model) {
      // Example: a provider returning null leads adapt to return null, and checkNotNull then
      // throws NullPointerException.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CategoryHomeService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
