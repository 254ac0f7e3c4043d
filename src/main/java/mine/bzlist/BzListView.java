package mine.bzlist;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the user's own works: pages of videos, local drafts and deletions.
 */
public interface BzListView extends IView {
    /** The whole list without paging (the local drafts). */
    void onSuccess(List<Video> videos);

    /** videos is the whole list; the page added itemCount items from startIndex on. */
    void onSuccess(List<Video> videos, int startIndex, int itemCount);

    void hasMore(boolean hasMore);

    /** The video at deletePosition was deleted. */
    void onItemChanged(Video video, int deletePosition);
}
