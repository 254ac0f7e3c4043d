package app.di;

import com.android.xiu.widget.app.videolist.VideoListModel;
import videolist.VideoListModelApi;
import videolist.VideoListView;

/**
 * Provides VideoListFragment's view and its model as the contract.
 */
public class VideoListModule {
    private VideoListView delegate;

    public VideoListModule(VideoListView delegate) {
        this.delegate = delegate;
    }

    VideoListView getDelegate() {
        return delegate;
    }

    VideoListModelApi asItem(VideoListModel model) {
        return model;
    }
}
