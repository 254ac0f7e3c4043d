/*
 * Supplies the network calls behind HotTopicService. Topic video queries go to WidgetApi, while
 * saving and deleting favorites go to UserApi. Each method only builds and returns the Observable,
 * leaving subscription and threading to the caller.
 */
package com.android.xiu.widget.app.hottopic;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.HotTopicReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.UserApi;
import app.api.WidgetApi;

import app.hottopic.HotTopicService;

import app.util2.StringUtils;
import app.util2.PrefsStore;

public class HotTopicModel extends BaseModel implements HotTopicService {

    Gson gson;
    Application application;

    public HotTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryHotTopic(HotTopicReq request) {

        return mRepositoryManager.a(WidgetApi.class).queryHotTopic(request);
    }

    @Override
    public Observable<BaseResp> deleteCollect(DeleteCollectReq request) {

        // A non-blank stored "mobile" value selects deleteCollect; otherwise the pre-collect
        // endpoint is used.
        if (StringUtils.isNotBlank(PrefsStore.getInstance().getString("mobile"))) {
            return mRepositoryManager.a(UserApi.class).deleteCollect(request);
        } else {
            return mRepositoryManager.a(UserApi.class).deletePreCollect(request);
        }
    }

    @Override
    public Observable<BaseResp> saveCollect(SaveCollectReq request) {
        // Same rule as deleteCollect: a stored mobile value picks saveCollect, and a blank one
        // picks savePreCollect.
        if (StringUtils.isNotBlank(PrefsStore.getInstance().getString("mobile"))) {
            return mRepositoryManager.a(UserApi.class).saveCollect(request);
        } else {
            return mRepositoryManager.a(UserApi.class).savePreCollect(request);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are dropped on destroy after the base model's own cleanup.
        this.gson = null;
        this.application = null;
    }
}
