package app.di;

import com.android.xiu.widget.app.themewidget.main.ThemeWidgetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeWidgetViewFactory implements Factory<ThemeWidgetContract.View> {
  private final ThemeWidgetModule module;

  public ThemeWidgetViewFactory(ThemeWidgetModule module) {
    this.module = module;
  }

  @Override
  public ThemeWidgetContract.View get() {
    return provideInstance(module);
  }

  public static ThemeWidgetViewFactory create(ThemeWidgetModule module) {
    return new ThemeWidgetViewFactory(module);
  }

  public static ThemeWidgetContract.View provideInstance(ThemeWidgetModule module) {
    return provideNonNull(module);
  }

  /**
   * This view is read through module.getView() rather than getDelegate(), and it is passed to
   * Preconditions.checkNotNull with the same non-null message.
   */
  public static ThemeWidgetContract.View provideNonNull(ThemeWidgetModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
