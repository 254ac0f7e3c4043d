/*
 * Model contract for hot-word video queries: two methods take the same request type and return the
 * same response type, each as an RxJava Observable.
 */
package app.search3;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface HotWordApi extends IModel {
    Observable<QueryVideoResp> queryVideos(@Body BaseReq req);

    Observable<QueryVideoResp> queryMoreVideos(@Body BaseReq req);
}
