package app.injection;

import com.android.xiu.widget.app.hotrank.home.HotRankHomeFragment;

/**
 * One call sets the presenter on the given home fragment.
 */
public interface HotRankHomeInjector {

    void inject(HotRankHomeFragment fragment);
}
