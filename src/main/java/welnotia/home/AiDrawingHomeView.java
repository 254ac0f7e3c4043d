package welnotia.home;

import com.android.xiu.widget.model.entity.AiImgStyleInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the AI drawing home: the style list, a style's details, the prompt text and the state
 * of a submitted drawing.
 */
public interface AiDrawingHomeView extends IView {
    void onSuccess(List<AiImgStyleInfo> styles);

    /** The suggested prompt text. */
    void onSuccess(String result);

    /** The requested style's details; null when they could not be loaded. */
    void showStyles(List<AiImgStyleInfo> result);

    /** The submitted drawing's state, the server's message and its task id. */
    void showStatus(int status, String result, String taskId);
}
