/*
 * Keeps a RankView from its constructor and passes a RankModel back typed as RankService.
 */
package app.di;

import com.android.xiu.widget.app.rank.RankModel;
import app.rank.RankService;
import app.rank.RankView;

public class RankModule {
    private RankView delegate;

    public RankModule(RankView delegate) {
        this.delegate = delegate;
    }

    RankView getDelegate() {
        return delegate;
    }

    RankService adapt(RankModel sceneModel) {
        return sceneModel;
    }
}
