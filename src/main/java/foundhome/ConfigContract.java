package foundhome;

import com.android.xiu.widget.model.entity.FoundHomeInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the discover home: its entries.
 */
public interface ConfigContract extends IView {
    void onSuccess(List<FoundHomeInfo> items);
}
