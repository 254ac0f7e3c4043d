/*
 * Supplies DynamicsCategoryModel from the repository manager provider. Every get() goes through
 * provideInstance and builds a new model, with no caching.
 */
package category2;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DynamicsCategoryModelFactory implements Factory<DynamicsCategoryModel> {
  private final Provider<IRepositoryManager> service;

  public DynamicsCategoryModelFactory(Provider<IRepositoryManager> service) {
    this.service = service;
  }

  public static DynamicsCategoryModelFactory create(Provider<IRepositoryManager> service) {
    return new DynamicsCategoryModelFactory(service);
  }

  public static DynamicsCategoryModel provideInstance(Provider<IRepositoryManager> service) {
    return new DynamicsCategoryModel(service.get());
  }

  @Override
  public DynamicsCategoryModel get() {
    return provideInstance(service);
  }
}
