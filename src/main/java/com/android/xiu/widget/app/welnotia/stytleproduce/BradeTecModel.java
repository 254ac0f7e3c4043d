/*
 * Supplies the presenter's two network calls as Observables, obtained from the repository
 * manager's `a(WidgetApi.class)` call. Threading is not set here; the presenter chooses the
 * schedulers when it subscribes.
 */
package com.android.xiu.widget.app.welnotia.stytleproduce;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SubmitImgToImgReq;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.bradetec.BradeTecService;

import io.reactivex.Observable;

import app.api.WidgetApi;

public class BradeTecModel extends BaseModel implements BradeTecService {

    public BradeTecModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitImgToImg(SubmitImgToImgReq req) {
        // The request is forwarded as given; its media id and style code come from the presenter.
        return mRepositoryManager.a(WidgetApi.class)
                .submitPaintingRequest(req);
    }

    @Override
    public Observable<VodUploadInfoResp> requestVodUploadInfo(BaseReq req) {
        // Takes an empty BaseReq from the presenter, and the response carries the credentials that
        // the activity hands to the uploader.
        return mRepositoryManager.a(WidgetApi.class)
                .createUploadImage(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
