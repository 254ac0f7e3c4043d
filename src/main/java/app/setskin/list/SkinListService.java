/*
 * Model contract for the skin list: a single query that turns a home-entry list request into an
 * Observable of QueryVideoResp.
 */
package app.setskin.list;

import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SkinListService extends IModel {

  Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq queryHomeEnterListReq);
}
