/*
 * Model contract for fetching column tabs: given a BaseReq, it returns an RxJava Observable that
 * emits the ColumnTabResp.
 */
package ixneren;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.ColumnTabResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ColumnTabModel extends IModel {
    Observable<ColumnTabResp> loadColumnTabs(BaseReq baseReq);
}
