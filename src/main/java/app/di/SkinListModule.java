package app.di;

import app.setskin.list.SkinListService;
import app.setskin.list.SkinListView;
import com.android.xiu.widget.app.setskin.list.SkinListModel;

/**
 * Provides SkinListFragment's view and its model as the contract.
 */
public class SkinListModule {
    private SkinListView delegate;

    public SkinListModule(SkinListView delegate) {
        this.delegate = delegate;
    }

    SkinListView getDelegate() {
        return delegate;
    }

    SkinListService asItem(SkinListModel model) {
        return model;
    }
}
