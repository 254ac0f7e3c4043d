package app.morefunction;

import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MoreFunctionDataModel extends IModel {

    /**
     * Returns the home function list for the given enter request.
     */
    Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq queryReq);
}
