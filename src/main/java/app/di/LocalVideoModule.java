package app.di;

import app.localvideo.LocalVideoModelContract;
import app.localvideo.LocalVideoView;
import com.android.xiu.widget.app.localfile.video.LocalVideoModel;

/**
 * Provides LocalVideoFragment's view and its model as the contract.
 */
public class LocalVideoModule {
    private LocalVideoView delegate;

    public LocalVideoModule(LocalVideoView delegate) {
        this.delegate = delegate;
    }

    LocalVideoView getDelegate() {
        return delegate;
    }

    LocalVideoModelContract asItem(LocalVideoModel model) {
        return model;
    }
}
