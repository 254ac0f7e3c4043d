/*
 * Presenter-to-view callbacks: a video list on success, or a bare failure signal.
 */
package app.search3;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotWordView extends IView {
    void onSuccess(List<Video> data);

    void onError();
}
