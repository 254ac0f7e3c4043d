package app.di;

import com.android.xiu.widget.app.themewidget.main.ThemeWidgetContract;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetModel;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class ThemeWidgetModelFactory implements b_2<ThemeWidgetContract.Model> {
  private final ThemeWidgetModule module;

  private final a_2<ThemeWidgetModel> modelProvider;

  public ThemeWidgetModelFactory(ThemeWidgetModule module,
      a_2<ThemeWidgetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThemeWidgetContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ThemeWidgetModelFactory create(ThemeWidgetModule module,
      a_2<ThemeWidgetModel> modelProvider) {
    return new ThemeWidgetModelFactory(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() again on every call, before the module is used.
   */
  public static ThemeWidgetContract.Model provideInstance(ThemeWidgetModule module,
      a_2<ThemeWidgetModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * The result of module.bindModel goes to d_2.b with the non-null message and is returned typed
   * as ThemeWidgetContract.Model.
   */
  public static ThemeWidgetContract.Model provideNonNull(ThemeWidgetModule module, ThemeWidgetModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
