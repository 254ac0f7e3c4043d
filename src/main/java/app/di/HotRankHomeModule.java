/*
 * Holds the HotRankHomeView given to its constructor, which getDelegate returns; bindModel returns
 * its HotRankHomeModel argument unchanged, typed as HotRankHomeApi.
 */
package app.di;

import com.android.xiu.widget.app.hotrank.home.HotRankHomeModel;
import hotrank.home.HotRankHomeApi;
import hotrank.home.HotRankHomeView;

public class HotRankHomeModule {
    private HotRankHomeView delegate;

    public HotRankHomeModule(HotRankHomeView delegate) {
        this.delegate = delegate;
    }

    HotRankHomeApi bindModel(HotRankHomeModel model) {
        return model;
    }

    HotRankHomeView getDelegate() {
        return delegate;
    }
}
