/*
 * View contract that receives the loaded list of Video entries through onSuccess.
 */
package app.hottopic;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotTopicView extends IView {

  void onSuccess(List<Video> principaList);
}
