/*
 * Model contract for tab video lists: queryVideoList maps a QueryTabVideoListReq to an Observable
 * of QueryVideoResp.
 */
package app.video2;

import com.android.xiu.widget.model.req.QueryTabVideoListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface VideoService extends IModel {
    Observable<QueryVideoResp> queryVideoList(QueryTabVideoListReq req);
}
