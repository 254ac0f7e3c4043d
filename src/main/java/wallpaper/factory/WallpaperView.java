/*
 * Receives video results: showVideos with a result code, page size and page number, appendVideos
 * with a result code, and a flag for whether more pages exist.
 */
package wallpaper.factory;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface WallpaperView extends IView {
    void showVideos(int resultCode, List<Video> videoList, int pageSize, int pageNum);

    void appendVideos(List<Video> videoList, int resultCode);

    void hasMore(boolean hasMore);
}
