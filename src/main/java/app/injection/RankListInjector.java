/*
 * Declares the single operation that injects dependencies into a RankListFragment.
 */
package app.injection;

import com.android.xiu.widget.app.rank.list.RankListFragment;

public interface RankListInjector {
    void inject(RankListFragment fragment);
}
