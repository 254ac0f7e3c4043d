/*
 * View callbacks for the wallpaper list: a batch of videos with its offset and size, and whether
 * more results exist.
 */
package app.wallpaper;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface InteractionWallpaperView extends IView {

    void onSuccess(List<Video> resultList, int offset, int size);

    void hasMore(boolean hasMore);
}
