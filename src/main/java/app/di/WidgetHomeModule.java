/*
 * Keeps the WidgetHomeContract.View passed in for getView to return, and bindModel returns the
 * WidgetHomeModel it is given, typed as WidgetHomeContract.Model.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeContract;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeModel;

public class WidgetHomeModule {
    private WidgetHomeContract.View view;

    public WidgetHomeModule(WidgetHomeContract.View view) {
        this.view = view;
    }

    WidgetHomeContract.Model bindModel(WidgetHomeModel widgetHomeModel){
        return widgetHomeModel;
    }

    WidgetHomeContract.View getView(){
        return view;
    }
}
