package historyvideo;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the watch history: the locally stored videos, shown in one piece.
 */
public interface HistoryVideoDelegate extends IView {
    void onSuccess(List<Video> videos);

    void hasMore(boolean hasMore);
}
