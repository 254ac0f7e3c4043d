package diyrecommend;

import com.android.xiu.widget.model.entity.ColumnTab;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the DIY recommendation home: its column tabs.
 */
public interface DiyRecommendView extends IView {
    void onSuccess(List<ColumnTab> columnsList);
}
