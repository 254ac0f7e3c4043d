package app.di;

import special.list.CategoryListApi;
import com.android.xiu.widget.app.special.list.CategoryListModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;

/**
 * Supplies module.adapt(model), which is the CategoryListModel itself typed as CategoryListApi.
 */
public final class CategoryListPresenterFactory implements b_2<CategoryListApi> {
   private final CategoryListModule module;
   private final a_2<CategoryListModel> modelProvider;

   public CategoryListPresenterFactory(CategoryListModule module, a_2<CategoryListModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static CategoryListPresenterFactory create(CategoryListModule module, a_2<CategoryListModel> modelProvider) {
      return new CategoryListPresenterFactory(module, modelProvider);
   }

   /**
    * modelProvider.get() runs on every call; whether the same model comes back is up to that
    * provider.
    */
   public static CategoryListApi proxyProvide(CategoryListModule module, a_2<CategoryListModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static CategoryListApi provide(CategoryListModule module, CategoryListModel model) {
      return d_2.b(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CategoryListApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
