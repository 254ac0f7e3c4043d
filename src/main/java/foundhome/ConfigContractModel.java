package foundhome;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryFoundHomeResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the discover home.
 */
public interface ConfigContractModel extends IModel {
    Observable<QueryFoundHomeResp> queryFoundHome(BaseReq req);
}
