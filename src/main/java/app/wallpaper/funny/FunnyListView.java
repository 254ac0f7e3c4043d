/*
 * View callbacks for pushing a batch of videos and whether more remain.
 */
package app.wallpaper.funny;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FunnyListView extends IView {

    void showVideos(int position, List<Video> videos, int size, int total);
    void hasMore(boolean hasMore);
}
