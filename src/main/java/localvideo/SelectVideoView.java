package localvideo;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View API类。
 */
public interface SelectVideoView extends IView {

    /**
     * 展示视频列表
     */
    void showVideos(List<Video> videos);
}
