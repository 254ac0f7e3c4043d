/*
 * Declares the single hook that receives a ThemeDetailActivity for member injection.
 */
package app.injection;

import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;

public interface ThemeDetailInjector {
    void inject(ThemeDetailActivity activity);
}
