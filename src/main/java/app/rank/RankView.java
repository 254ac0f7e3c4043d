/*
 * Callbacks the ranking view receives: a list of rank entries on success, or an error with no
 * details.
 */
package app.rank;

import com.android.xiu.widget.model.entity.RankInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface RankView extends IView {

    void onSuccess(List<RankInfo> rankInfoList);

    void onError();
}
