package app.di;

import com.android.xiu.widget.app.wallpaper.rank.FunctionRankModel;
import app.welsara.FunctionRankContractView;
import app.welsara.FunctionRankDataApi;

/**
 * Wraps one view fixed at construction; getDelegate returns that reference.
 */
public class FunctionRankModule {
    private FunctionRankContractView delegate;

    public FunctionRankModule(FunctionRankContractView delegate) {
        this.delegate = delegate;
    }

    FunctionRankContractView getDelegate() {
        return delegate;
    }

    /**
     * Returns the model unchanged; this compiles only because FunctionRankModel is a
     * FunctionRankDataApi.
     */
    FunctionRankDataApi adapt(FunctionRankModel sceneModel) {
        return sceneModel;
    }
}
