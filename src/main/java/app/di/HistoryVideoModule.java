package app.di;

import com.android.xiu.widget.app.history.HistoryVideoModel;
import historyvideo.HistoryVideoDelegate;
import historyvideo.HistoryVideoItem;

/**
 * Provides HistoryVideoFragment's view and its model as the contract.
 */
public class HistoryVideoModule {
    private HistoryVideoDelegate delegate;

    public HistoryVideoModule(HistoryVideoDelegate delegate) {
        this.delegate = delegate;
    }

    HistoryVideoDelegate getDelegate() {
        return delegate;
    }

    HistoryVideoItem asItem(HistoryVideoModel model) {
        return model;
    }
}
