package app.di;

import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryModel;

import category2.CategoryModel2;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class DynamicsCategoryFactory implements b_2<CategoryModel2> {
  private final DynamicsCategoryModule module;

  private final a_2<DynamicsCategoryModel> modelProvider;

  public DynamicsCategoryFactory(DynamicsCategoryModule module,
      a_2<DynamicsCategoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CategoryModel2 get() {
    return provideInstance(module, modelProvider);
  }

  public static DynamicsCategoryFactory create(DynamicsCategoryModule module,
      a_2<DynamicsCategoryModel> modelProvider) {
    return new DynamicsCategoryFactory(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() again on every call, before the module is used.
   */
  public static CategoryModel2 provideInstance(DynamicsCategoryModule module,
      a_2<DynamicsCategoryModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * The model is handed to module.bindModel, and that result, not the model itself, goes to d_2.b
   * with the non-null message.
   */
  public static CategoryModel2 provideNonNull(DynamicsCategoryModule module,
      DynamicsCategoryModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
