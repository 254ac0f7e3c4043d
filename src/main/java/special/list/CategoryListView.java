package special.list;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of a category's video list, filled page by page.
 */
public interface CategoryListView extends IView {
    /** videos is the whole list; the page added itemCount items at startPosition. */
    void showVideos(int currPageIndex, List<Video> videos, int startPosition, int itemCount);

    void hasMore(boolean hasMore);
}
