/*
 * Stores a MainViewContract in a field named presenter and returns it from getPresenter; bindModel
 * returns the given MainModel, typed as MainModelContract.
 */
package app.di;

import com.android.xiu.widget.app.main.MainModel;
import mainpage.MainModelContract;
import mainpage.MainViewContract;

public class MainModule {
    private MainViewContract presenter;

    public MainModule(MainViewContract mainViewContract) {
        this.presenter = mainViewContract;
    }

    MainModelContract bindModel(MainModel mainModel) {
        return mainModel;
    }

    MainViewContract getPresenter() {
        return presenter;
    }
}
