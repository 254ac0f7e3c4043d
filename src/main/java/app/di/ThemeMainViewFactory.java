package app.di;

import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainContract;
import dh.b_2;
import dh.d_2;

/**
 * Supplies ThemeMainContract.View by reading module.getView() on each get(). Nothing is cached.
 */
public final class ThemeMainViewFactory implements b_2<ThemeMainContract.View> {
  private final ThemeMainModule module;

  public ThemeMainViewFactory(ThemeMainModule module) {
    this.module = module;
  }

  public static ThemeMainViewFactory create(ThemeMainModule module) {
    return new ThemeMainViewFactory(module);
  }

  public static ThemeMainContract.View provideFromModule(ThemeMainModule module) {
    return provideNonNull(module);
  }

  /**
   * The view is passed through d_2.b along with the non-null message before it reaches the caller.
   */
  public static ThemeMainContract.View provideNonNull(ThemeMainModule module) {
    return d_2.b(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeMainContract.View get() {
    return provideFromModule(module);
  }
}
