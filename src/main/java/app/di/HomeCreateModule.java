/*
 * Keeps the VideoListView handed to the constructor for getDelegate, while bindModel returns its
 * HomeCreateModel argument itself, typed as VideoQueryModel.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.create.HomeCreateModel;
import createmvp.VideoListView;
import createmvp.VideoQueryModel;

public class HomeCreateModule {
    private VideoListView delegate;

    public HomeCreateModule(VideoListView delegate) {
        this.delegate = delegate;
    }

    VideoQueryModel bindModel(HomeCreateModel model) {
        return model;
    }

    VideoListView getDelegate() {
        return delegate;
    }
}
