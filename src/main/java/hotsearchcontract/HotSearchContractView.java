package hotsearchcontract;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of one hot-search column's videos.
 */
public interface HotSearchContractView extends IView {
    void onSuccess(List<Video> videoList);

    /** The column could not be loaded. */
    void onError();
}
