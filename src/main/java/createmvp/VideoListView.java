package createmvp;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the home "create" tab's video list, filled page by page.
 */
public interface VideoListView extends IView {
    /** videos is the whole list; the page added insertCount items at fireIndex. */
    void showVideos(List<Video> videos, int fireIndex, int insertCount);

    void hasMore(boolean hasMore);

    void showError();
}
