/*
 * Holds a SelectVideoView given at construction and exposes a SelectVideoModel as
 * SelectVideoModelApi by returning the same reference.
 */
package app.di;

import com.android.xiu.widget.app.localfile.videoselect.SelectVideoModel;
import localvideo.SelectVideoModelApi;
import localvideo.SelectVideoView;

public class SelectVideoModule {
    private SelectVideoView delegate;

    /**
     * The view is stored without a null check.
     */
    public SelectVideoModule(SelectVideoView delegate) {
        this.delegate = delegate;
    }

    SelectVideoView getDelegate() {
        return delegate;
    }

    SelectVideoModelApi adapt(SelectVideoModel sceneModel) {
        return sceneModel;
    }
}
