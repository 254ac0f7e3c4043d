/*
 * Callbacks receiving loaded videos, optionally with a result code and page number, plus whether
 * more pages remain.
 */
package videolist;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View API类。
 */
public interface VideoListView extends IView {

    /**
     * 展示视频列表
     */
    void onSuccess(List<Video> videos);

    void onSuccess(List<Video> videos, int result, int curPage);

    void hasMore(boolean hasMore);
}
