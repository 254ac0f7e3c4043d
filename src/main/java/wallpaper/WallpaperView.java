/*
 * View contract that receives each loaded page of videos with its page index, container id and
 * video type, plus whether more pages remain.
 */
package wallpaper;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface WallpaperView extends IView {

    /**
     * 视频加载成功
     */
    void onVideosLoaded(int pageIndex,List<Video> videos, int containerId, int videoType);

    /**
     * 是否还有更多数据
     */
    void hasMore(boolean hasMore);
}
