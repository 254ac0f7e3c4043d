/*
 * View contract that receives the hot-search entries to display.
 */
package app.hotrank;

import com.android.xiu.widget.model.entity.HotSearchInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotSearchView extends IView {
    void showHotSearchList(List<HotSearchInfo> hotSearchInfoList);
}
