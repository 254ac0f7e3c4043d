package app.welsara;

import com.android.xiu.widget.model.entity.FunctionRankInfo;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Receives the loaded rank list once the presenter's request succeeds.
 */
public interface FunctionRankContractView extends IView {
    void onSuccess(List<FunctionRankInfo> ryRecommendedResourcesList);
}
