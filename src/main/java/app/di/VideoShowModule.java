/*
 * Stores the VideoView given at construction for getDelegate; bindModel returns its VideoShowModel
 * argument typed as VideoService.
 */
package app.di;

import app.video2.VideoService;
import app.video2.VideoView;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowModel;

public class VideoShowModule {
    private VideoView delegate;

    public VideoShowModule(VideoView delegate) {
        this.delegate = delegate;
    }

    VideoService bindModel(VideoShowModel model) {
        return model;
    }

    VideoView getDelegate() {
        return delegate;
    }
}
