/*
 * Keeps the ThemeDetailContract.View from the constructor and returns it from getView; bindModel
 * returns its ThemeDetailModel argument typed as ThemeDetailContract.Model.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailContract;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailModel;

public class ThemeDetailModule{
    private ThemeDetailContract.View view;

    public ThemeDetailModule(ThemeDetailContract.View view) {
        this.view = view;
    }

    ThemeDetailContract.Model bindModel(ThemeDetailModel model){
        return model;
    }

    ThemeDetailContract.View getView(){
        return view;
    }
}
