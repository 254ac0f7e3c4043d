package app.video;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoGridView extends IView {

    /**
     * Delivers one page of videos with the total count and the page size used.
     */
    void showVideos(final int pageIndex, List<Video> videos, final int total, final int pageSize);
    void hasMore(final boolean noMore);
}
