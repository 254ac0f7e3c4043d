/*
 * Holds the constructor's WidgetContract.View for getView; bindModel returns the given
 * WidgetModel, typed as WidgetContract.Model.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.widget.WidgetContract;
import com.android.xiu.widget.app.themewidget.widget.WidgetModel;

public class WidgetModule {
    private WidgetContract.View view;

    public WidgetModule(WidgetContract.View view) {
        this.view = view;
    }

    WidgetContract.Model bindModel(WidgetModel widgetModel){
        return widgetModel;
    }

    WidgetContract.View getView(){
        return view;
    }
}
