/*
 * Stores the DiyRecommendView from the constructor and returns it from getDelegate; bindModel
 * gives back the DiyRecommendModel it is passed, typed only as DiyRecommendApi.
 */
package app.di;

import com.android.xiu.widget.app.create.recommend.home.DiyRecommendModel;
import diyrecommend.DiyRecommendApi;
import diyrecommend.DiyRecommendView;

public class DiyRecommendModule {
    private DiyRecommendView delegate;

    public DiyRecommendModule(DiyRecommendView delegate) {
        this.delegate = delegate;
    }

    DiyRecommendApi bindModel(DiyRecommendModel model) {
        return model;
    }

    DiyRecommendView getDelegate() {
        return delegate;
    }
}
