/*
 * Keeps the ThemeMainContract.View given to its constructor for getView; bindModel returns its
 * ThemeMainModel argument unchanged as ThemeMainContract.Model.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainContract;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainModel;

public class ThemeMainModule {
    private ThemeMainContract.View view;

    public ThemeMainModule(ThemeMainContract.View view) {
        this.view = view;
    }

    ThemeMainContract.Model bindModel(ThemeMainModel model) {
        return model;
    }

    ThemeMainContract.View getView() {
        return view;
    }
}
