/*
 * Builds the CategoryListApi on demand from a model provider and the module's adapt step. The
 * module and provider are fixed at construction, and create is just a static route to the
 * constructor.
 */
package app.di;

import special.list.CategoryListApi;
import com.android.xiu.widget.app.special.list.CategoryListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryListPresenterFactory implements Factory<CategoryListApi> {
   private final CategoryListModule module;
   private final Provider<CategoryListModel> modelProvider;

   public CategoryListPresenterFactory(CategoryListModule module, Provider<CategoryListModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static CategoryListPresenterFactory create(CategoryListModule module, Provider<CategoryListModel> modelProvider) {
      return new CategoryListPresenterFactory(module, modelProvider);
   }

   public static CategoryListApi proxyProvide(CategoryListModule module, Provider<CategoryListModel> modelProvider) {
      // Each call asks the provider again before adapting its result.
      return provide(module, modelProvider.get());
   }

   public static CategoryListApi provide(CategoryListModule module, CategoryListModel model) {
      // Fails with NullPointerException and this message if adapt yields null, for example for a
      // null model.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CategoryListApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
