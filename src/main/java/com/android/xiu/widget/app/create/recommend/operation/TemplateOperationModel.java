/*
 * Implements TemplateOperationService by passing each request object straight to one WidgetApi
 * call. Each call gets its WidgetApi from the repository manager's a method and returns the
 * resulting Observable unsubscribed. Threading, subscription and error handling are left to the
 * caller.
 */
package com.android.xiu.widget.app.create.recommend.operation;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.AiImgResultReq;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SaveVodUploadInfoReq;
import com.android.xiu.widget.model.req.SubmitMattingReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryMattingResultResp;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.template.TemplateOperationService;

import io.reactivex.Observable;

public class TemplateOperationModel extends BaseModel implements TemplateOperationService {
    public TemplateOperationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Each method fetches WidgetApi anew through mRepositoryManager.a rather than caching it in a
     * field.
     */
    @Override
    public Observable<SubmitImgResp> submitMatting(SubmitMattingReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .submitMattingRequest(req);
    }

    @Override
    public Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .queryMattingResult(req);
    }

    /**
     * queryVodUploadInfo passes to WidgetApi.createUploadImage, and saveVodUploadInfo passes to
     * saveCheckWallpaper; the service names do not match the API names.
     */
    @Override
    public Observable<VodUploadInfoResp> queryVodUploadInfo(BaseReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .createUploadImage(req);
    }

    @Override
    public Observable<BaseResp> saveVodUploadInfo(SaveVodUploadInfoReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .saveCheckWallpaper(req);
    }

    /**
     * Adds no cleanup of its own; it only delegates to BaseModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
