package hotrank.home;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the hot-rank home.
 */
public interface HotRankHomeApi extends IModel {
    Observable<QueryHotThemeListResp> queryHotThemeList(BaseQueryReq req);
}
