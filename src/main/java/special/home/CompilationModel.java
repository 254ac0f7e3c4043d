/*
 * Model contract that returns an RxJava Observable of one compilation-list response for the given
 * query request.
 */
package special.home;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CompilationModel extends IModel {
    Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq req);
}
