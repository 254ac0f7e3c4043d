/*
 * Supplies the WidgetContract.View that a WidgetModule returns from getView, checking on each
 * get() that it is not null; only the module is stored.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.widget.WidgetContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetViewFactory implements Factory<WidgetContract.View> {
  private final WidgetModule module;

  public WidgetViewFactory(WidgetModule module) {
    this.module = module;
  }

  public static WidgetViewFactory create(WidgetModule module) {
    return new WidgetViewFactory(module);
  }

  public static WidgetContract.View provideFromModule(WidgetModule module) {
    return provideNonNull(module);
  }

  /**
   * The view is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static WidgetContract.View provideNonNull(WidgetModule module) {
    // If getView returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of returning.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetContract.View get() {
    return provideFromModule(module);
  }
}
