/*
 * View contract that receives the list of ColumnTab entries once loading succeeds.
 */
package ixneren;

import com.android.xiu.widget.model.entity.ColumnTab;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ColumnTabView extends IView {
    void onSuccess(List<ColumnTab> columns);
}
