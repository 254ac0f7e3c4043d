/*
 * Supplies a DynamicsCategoryApi by fetching a DynamicsCategoryModel from modelProvider and
 * handing it to the module's bindModel; the result passes a null check that throws
 * NullPointerException with the fixed message. get() and provideInstance take a model from the
 * provider on each call, while create just wraps the module and provider.
 */
package app.di;

import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryModel;

import category2.DynamicsCategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicsCategoryFactory implements Factory<DynamicsCategoryApi> {
  private final DynamicsCategoryModule module;

  /**
   * Its get() runs once per request for the API, before bindModel is called.
   */
  private final Provider<DynamicsCategoryModel> modelProvider;

  public DynamicsCategoryFactory(DynamicsCategoryModule module,
      Provider<DynamicsCategoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicsCategoryApi get() {
    return provideInstance(module, modelProvider);
  }

  public static DynamicsCategoryFactory create(DynamicsCategoryModule module,
      Provider<DynamicsCategoryModel> modelProvider) {
    return new DynamicsCategoryFactory(module, modelProvider);
  }

  public static DynamicsCategoryApi provideInstance(DynamicsCategoryModule module,
      Provider<DynamicsCategoryModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * The model is handed to module.bindModel, and that result, not the model itself, goes to Preconditions.checkNotNull
   * with the non-null message.
   */
  public static DynamicsCategoryApi provideNonNull(DynamicsCategoryModule module,
      DynamicsCategoryModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
