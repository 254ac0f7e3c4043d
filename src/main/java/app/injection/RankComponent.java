/*
 * Declares the one injection entry point for RankActivity, implemented by DaggerRankComponent.
 */
package app.injection;

import com.android.xiu.widget.app.rank.RankActivity;

public interface RankComponent {
    void inject(RankActivity activity);
}
