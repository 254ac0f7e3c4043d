/*
 * Supplies the ThemeMainContract.View held by a ThemeMainModule. Each get() reads the module's
 * view through the static helpers and rejects null, storing only the module.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeMainViewFactory implements Factory<ThemeMainContract.View> {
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
   * The view is passed through Preconditions.checkNotNull along with the non-null message before it reaches the caller.
   */
  public static ThemeMainContract.View provideNonNull(ThemeMainModule module) {
    // Because ThemeMainModule returns whatever view it was built with, passing null to its
    // constructor ends here in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeMainContract.View get() {
    return provideFromModule(module);
  }
}
