package hotrank.home;

import com.android.xiu.widget.model.entity.HotThemeInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the hot-rank home: the hot themes, page by page.
 */
public interface HotRankHomeView extends IView {
    /** themes is the whole list; the page added newCount items at startIndex. */
    void onHotThemesLoaded(List<HotThemeInfo> themes, int startIndex, int newCount);

    void hasMore(boolean more);
}
