/*
 * Supplies a ThemeWidgetContract.Model by taking a ThemeWidgetModel from modelProvider on each
 * get() and passing it to the module's bindModel; whatever bindModel returns is checked, and null
 * makes Preconditions.checkNotNull throw NullPointerException with the fixed message. create
 * builds the factory, while provideInstance and provideNonNull can be called statically with the
 * same effect.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.main.ThemeWidgetContract;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeWidgetModelFactory implements Factory<ThemeWidgetContract.Model> {
  private final ThemeWidgetModule module;

  /**
   * Asked for a model before bindModel runs, so a failure in the provider happens ahead of the
   * null check.
   */
  private final Provider<ThemeWidgetModel> modelProvider;

  public ThemeWidgetModelFactory(ThemeWidgetModule module,
      Provider<ThemeWidgetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThemeWidgetContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ThemeWidgetModelFactory create(ThemeWidgetModule module,
      Provider<ThemeWidgetModel> modelProvider) {
    return new ThemeWidgetModelFactory(module, modelProvider);
  }

  public static ThemeWidgetContract.Model provideInstance(ThemeWidgetModule module,
      Provider<ThemeWidgetModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * The result of module.bindModel goes to Preconditions.checkNotNull with the non-null message and is returned typed
   * as ThemeWidgetContract.Model.
   */
  public static ThemeWidgetContract.Model provideNonNull(ThemeWidgetModule module, ThemeWidgetModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
