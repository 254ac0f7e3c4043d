/*
 * Declares the single method that injects dependencies into a ThemeWidgetFragment.
 */
package app.injection;

import com.android.xiu.widget.app.themewidget.main.ThemeWidgetFragment;

public interface ThemeWidgetFragmentInjector {

    void inject(ThemeWidgetFragment fragment);
}
