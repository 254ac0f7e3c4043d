/*
 * Model contract for the hot-search screen: a request object goes in, and an Observable emitting
 * the list response comes out.
 */
package app.hotrank;

import com.android.xiu.widget.model.req.HotSearchReq;
import com.android.xiu.widget.model.resp.QueryHotSearchListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 热搜model
 */
public interface HotRankApi extends IModel {
    Observable<QueryHotSearchListResp> getHotSearchList(HotSearchReq hotSearchReq);
}
