/*
 * Keeps the HotRankView given at construction for getDelegate; bindModel returns its
 * HotRankListModel argument as the same object, typed as HotThemeModel.
 */
package app.di;

import com.android.xiu.widget.app.hotrank.list.HotRankListModel;
import app.hotrank2.HotRankView;
import app.hotrank2.HotThemeModel;

public class HotRankListModule {
    private HotRankView delegate;

    public HotRankListModule(HotRankView delegate) {
        this.delegate = delegate;
    }

    HotThemeModel bindModel(HotRankListModel model) {
        return model;
    }

    HotRankView getDelegate() {
        return delegate;
    }
}
