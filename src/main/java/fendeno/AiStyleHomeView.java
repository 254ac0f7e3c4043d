/*
 * Callback contract that receives a list of AiHomeStyleInfo items through onSuccess.
 */
package fendeno;

import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface AiStyleHomeView extends IView {
  void onSuccess(List<AiHomeStyleInfo> infoList);
}
