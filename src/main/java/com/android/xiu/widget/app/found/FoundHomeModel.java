package com.android.xiu.widget.app.found;

import repository.RepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryFoundHomeResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;
import contract.ConfigModel;

/**
 * Data source for the screen: each query goes through WidgetApi obtained from the repository
 * manager.
 */
public class FoundHomeModel extends BaseModel implements ConfigModel {

    public FoundHomeModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryFoundHomeResp> queryFoundHome(BaseReq req) {
        return mRepositoryManager
                .obtainService(WidgetApi.class)
                .queryFindInfoList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
