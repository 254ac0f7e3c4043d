/*
 * Supplies ThemeDetailContract.View from a ThemeDetailModule's getView, checking on each get()
 * that the view is not null. The factory stores only the module, so each call reads the view
 * again.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeDetailViewFactory implements Factory<ThemeDetailContract.View> {
  private final ThemeDetailModule module;

  public ThemeDetailViewFactory(ThemeDetailModule module) {
    this.module = module;
  }

  public static ThemeDetailViewFactory create(ThemeDetailModule module) {
    return new ThemeDetailViewFactory(module);
  }

  public static ThemeDetailContract.View provideFromModule(ThemeDetailModule module) {
    return provideNonNull(module);
  }

  /**
   * The view is passed through Preconditions.checkNotNull along with the non-null message before it reaches the caller.
   */
  public static ThemeDetailContract.View provideNonNull(ThemeDetailModule module) {
    // If getView returns null, checkNotNull throws a NullPointerException with this message rather
    // than returning.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeDetailContract.View get() {
    return provideFromModule(module);
  }
}
