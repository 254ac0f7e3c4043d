/*
 * View callbacks for search results: showVideos and showMoreVideos take the same position, list,
 * size and total parameters, alongside a has-more flag and JumpInfo delivery.
 */
package app.wallpaper.search;

import com.android.xiu.widget.model.entity.JumpInfo;
import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SearchResultView extends IView {

    void showVideos(int position, List<Video> videos, int size, int total);
    void hasMore(boolean hasMore);
    void showMoreVideos(int position, List<Video> videos, int size, int total);
    void showJumpInfo(JumpInfo jumpInfo);
}
