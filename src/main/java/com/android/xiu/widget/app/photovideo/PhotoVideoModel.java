/*
 * Supplies PhotoVideoService's four network calls. Each call obtains WidgetApi from the repository
 * manager and returns its Observable as is, with no scheduling or mapping here, so the caller
 * decides threads and subscription.
 */
package com.android.xiu.widget.app.photovideo;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SaveVodUploadInfoReq;
import com.android.xiu.widget.model.req.VodUploadInfoReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

public class PhotoVideoModel extends BaseModel implements PhotoVideoService {
    /**
     * gson and application are never set in this class; onDestroy only nulls them.
     */
    Gson gson;
    Application application;

    public PhotoVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<VodUploadInfoResp> fetchVideoUploadAuth(VodUploadInfoReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).fetchVideoUploadAuth(req);
    }

    @Override
    public Observable<VodUploadInfoResp> fetchImageUploadAuth(BaseReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).createUploadImage(req);
    }

    @Override
    public Observable<BaseResp> saveVideoInfo(SaveVodUploadInfoReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).saveVideoInfo(req);
    }

    @Override
    public Observable<BaseResp> saveTemplateVideoInfo(SaveVodUploadInfoReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).saveCheckWallpaper(req);
    }
}
