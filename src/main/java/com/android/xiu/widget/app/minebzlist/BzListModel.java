/*
 * Supplies the list's data through MineService. getVideos reads downloaded videos from the local
 * database, newest first. The other three calls build Retrofit requests on a UserApi service
 * obtained from the repository manager. Those methods return RxJava Observables, so no request is
 * sent until a caller subscribes.
 */
package com.android.xiu.widget.app.minebzlist;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import app.api.UserApi;

import com.android.xiu.widget.database.MyDownloadDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteProductionReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.ProductionResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import mine.bzlist.MineService;

public class BzListModel extends BaseModel implements MineService {
    Gson gson;
    Application application;

    public BzListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * A synchronous database read on the calling thread; the order comes from
     * findAllOrderedByTimeDesc.
     */
    @Override
    public List<Video> getVideos() {
        return MyDownloadDatabase.getInstance().getVideoDao().findAllOrderedByTimeDesc();
    }

    @Override
    public Observable<BaseResp> deleteProduction(DeleteProductionReq deleteProductionReq) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deleteUserProduction(deleteProductionReq);
    }

    @Override
    public Observable<ProductionResp> queryProductions(BaseQueryReq baseQueryReq) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryUserProductionNew(baseQueryReq);
    }

    /**
     * Collected videos come from the queryCollectPage endpoint, one page per VideoPageReq.
     */
    @Override
    public Observable<QueryVideoResp> queryVideos(VideoPageReq videoPageReq) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryCollectPage(videoPageReq);
    }


    /**
     * The base cleanup runs first, then the gson and application references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
