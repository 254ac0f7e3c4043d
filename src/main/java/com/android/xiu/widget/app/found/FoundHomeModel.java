/*
 * Supplies the discovery home data to the presenter by asking the repository manager for the
 * WidgetApi service and calling queryFindInfoList with the given request.
 */
package com.android.xiu.widget.app.found;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryFoundHomeResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;
import foundhome.ConfigContractModel;

public class FoundHomeModel extends BaseModel implements ConfigContractModel {

    public FoundHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryFoundHomeResp> queryFoundHome(BaseReq req) {
        // No scheduler is set here; FoundHomePresenter subscribes on the io scheduler and observes
        // on the main thread.
        return mRepositoryManager
                .obtainService(WidgetApi.class)
                .queryFindInfoList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
