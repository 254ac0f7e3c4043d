package video;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the funny-video player's pager.
 */
public interface FunnyPlayView extends IView {
    /** videos is the whole list; the page added itemCount items at startIndex. */
    void onSuccess(List<Video> videos, int startIndex, int itemCount);

    void hasMore(boolean hasMore);

    /** Redraws the pager after the list changed in place. */
    void refresh();

    void finishRefresh();

    void finishLoadMore();

    /** A dialog opened for the presenter was dismissed. */
    void onDismiss();
}
