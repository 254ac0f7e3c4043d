/*
 * Single callback delivering an AI result code, action type, task id and video.
 */
package welnotia;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

public interface AiWaitingView extends IView {
    void showAiResult(int result,String actionType,String taskId, Video video);
}
