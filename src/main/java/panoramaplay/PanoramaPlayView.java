package panoramaplay;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the panorama player's video pager.
 */
public interface PanoramaPlayView extends IView {
    /** videos is the whole list; the page added itemCount items at startIndex. */
    void onSuccess(List<Video> videos, int startIndex, int itemCount);

    void hasMore(boolean hasMore);

    void finishRefresh();

    /** Redraws the pager after the list changed in place. */
    void refresh();
}
