package app.injection;

import com.android.xiu.widget.app.create.recommend.home.DiyRecommendFragment;

/**
 * Fills DiyRecommendFragment's presenter.
 */
public interface DiyRecommendComponent {

    void inject(DiyRecommendFragment diyRecommendFragment);
}
