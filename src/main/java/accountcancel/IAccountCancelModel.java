package accountcancel;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the account cancellation page.
 */
public interface IAccountCancelModel extends IModel {
    Observable<BaseResp> requestCancel(BaseReq req);
}
