package app.welsara;

import com.android.xiu.widget.model.entity.WelsaRaInfo;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Receives the loaded rank list once the presenter's request succeeds.
 */
public interface WelsaRaContractView extends IView {
    void onSuccess(List<WelsaRaInfo> ryRecommendedResourcesList);
}
