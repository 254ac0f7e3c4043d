/*
 * Declares one query that takes a BaseQueryReq and returns an RxJava Observable of
 * QueryCompilationListResp.
 */
package collection.factory;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryCompilationListResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * describe 收藏内容访问
 */
public interface CollectionRepository extends IModel {
    Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq req);
}
