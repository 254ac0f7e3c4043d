package app.injection;

import com.android.xiu.widget.app.hotrank.list.HotRankListFragment;

/**
 * One call sets the presenter on the given list fragment.
 */
public interface HotRankListInjector {

    void inject(HotRankListFragment fragment);
}
