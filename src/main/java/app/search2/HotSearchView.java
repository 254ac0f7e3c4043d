package app.search2;

import com.android.xiu.widget.model.entity.HotColumnsInfo;
import com.android.xiu.widget.model.entity.HotSearchKeyword;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the hot search page: the hot columns as tabs, or their failure, and the hot keywords.
 */
public interface HotSearchView extends IView {

    void onSuccess(List<HotColumnsInfo> infoList);

    void onFailed();

    void onHotKeywordsSuccess(List<HotSearchKeyword> hotKeywords);
}
