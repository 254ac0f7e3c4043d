/*
 * Screen contract for local video, with one callback that receives a list of Video entries.
 */
package app.localvideo;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface LocalVideoView extends IView {

    /**
     * 显示视频列表
     * @param videos
     */
    void showVideos(List<Video> videos);

}
