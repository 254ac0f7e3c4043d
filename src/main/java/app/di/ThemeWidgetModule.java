/*
 * Keeps the ThemeWidgetContract.View given to its constructor for getView; bindModel returns its
 * ThemeWidgetModel argument unchanged, typed as ThemeWidgetContract.Model.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.main.ThemeWidgetContract;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetModel;

public class ThemeWidgetModule {
    private ThemeWidgetContract.View view;

    public ThemeWidgetModule(ThemeWidgetContract.View view) {
        this.view = view;
    }

    ThemeWidgetContract.Model bindModel(ThemeWidgetModel model) {
        return model;
    }

    ThemeWidgetContract.View getView() {
        return view;
    }
}
