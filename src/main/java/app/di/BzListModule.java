/*
 * Keeps the BzListView passed to its constructor and returns it from getDelegate; bindModel
 * returns its BzListModel unchanged as a MineService.
 */
package app.di;

import com.android.xiu.widget.app.minebzlist.BzListModel;
import mine.bzlist.BzListView;
import mine.bzlist.MineService;

public class BzListModule {
    private BzListView delegate;

    public BzListModule(BzListView delegate) {
        this.delegate = delegate;
    }

    MineService bindModel(BzListModel model) {
        return model;
    }

    BzListView getDelegate() {
        return delegate;
    }
}
