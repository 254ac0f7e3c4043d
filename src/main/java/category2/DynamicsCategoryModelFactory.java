package category2;

import ae.h_2;

import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryModel;

import dh.b_2;
import eh.a_2;

public final class DynamicsCategoryModelFactory implements b_2<DynamicsCategoryModel> {
  private final a_2<h_2> service;

  public DynamicsCategoryModelFactory(a_2<h_2> service) {
    this.service = service;
  }

  public static DynamicsCategoryModelFactory create(a_2<h_2> service) {
    return new DynamicsCategoryModelFactory(service);
  }

  /**
   * Builds a new model on every call from the value service gives at that moment; nothing is
   * cached.
   */
  public static DynamicsCategoryModel provideInstance(a_2<h_2> service) {
    return new DynamicsCategoryModel(service.get());
  }

  @Override
  public DynamicsCategoryModel get() {
    return provideInstance(service);
  }
}
