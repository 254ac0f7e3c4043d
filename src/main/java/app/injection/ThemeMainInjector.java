/*
 * Declares the single hook that receives a ThemeMainFragment for member injection.
 */
package app.injection;

import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainFragment;

public interface ThemeMainInjector {
    void inject(ThemeMainFragment fragment);
}
