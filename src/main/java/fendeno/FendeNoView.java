package fendeno;

import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View contract paired with FendeNoService in FendeNoPresenterFactory.
 */
public interface FendeNoView extends IView {
  void onSuccess(List<AiHomeStyleInfo> infoList);
}
