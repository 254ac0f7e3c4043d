package wallpaper.gravity;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the gravity wallpaper list, filled page by page.
 */
public interface WallpaperGravityView extends IView {
    /** videos is the whole list; the page added itemCount items at startPosition. */
    void onVideosLoaded(int pageIndex, List<Video> videos, int startPosition, int itemCount);

    void hasMore(boolean hasMore);
}
