package app.di;

import app.search3.HotWordApi;
import app.search3.HotWordView;
import com.android.xiu.widget.app.search.hotword.HotWordModel;

/**
 * Provides HotWordFragment's view and its model as the contract.
 */
public class HotWordModule {
    private HotWordView delegate;

    public HotWordModule(HotWordView delegate) {
        this.delegate = delegate;
    }

    HotWordView getDelegate() {
        return delegate;
    }

    HotWordApi asItem(HotWordModel model) {
        return model;
    }
}
