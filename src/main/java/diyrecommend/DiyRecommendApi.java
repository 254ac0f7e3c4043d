package diyrecommend;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.ColumnTabResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the DIY recommendation home.
 */
public interface DiyRecommendApi extends IModel {
    Observable<ColumnTabResp> fetchColumnTabs(BaseReq req);
}
