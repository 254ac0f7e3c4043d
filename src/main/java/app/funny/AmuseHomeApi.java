/*
 * Model contract for the amuse home screen: a BaseReq goes in and the response comes back as an
 * RxJava Observable.
 */
package app.funny;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAmuseHomeResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AmuseHomeApi extends IModel {
    Observable<QueryAmuseHomeResp> queryAmuseHome(BaseReq req);
}
