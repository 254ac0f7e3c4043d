package immersionplay;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the immersive player's video pager.
 */
public interface ImmersionPlayRepository extends IView {
    /** videos is the whole list; the page added itemCount items at startIndex. */
    void onSuccess(List<Video> videos, int startIndex, int itemCount);

    void hasMore(boolean hasMore);

    /** Redraws the pager after the list changed in place. */
    void refresh();

    void showRecommendVideos(List<Video> videos);

    /** The work at position was deleted. */
    void onDeleteSuccess(Video video, int position);

    /** The ad's close button was clicked. */
    void onSettingsClick();

    void onPermissionSuccess();

    void onPermissionFailure();

    /** A dialog opened for the presenter was dismissed. */
    void onDismiss();
}
