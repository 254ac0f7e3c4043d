/*
 * Backend calls that the presenter subscribes to. Each returns an Observable of a response whose
 * flag decides success: two calls save uploaded-work metadata and two fetch upload credentials for
 * videos or images.
 */
package com.android.xiu.widget.app.photovideo;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SaveVodUploadInfoReq;
import com.android.xiu.widget.model.req.VodUploadInfoReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PhotoVideoService extends IModel {

    Observable<BaseResp> saveVideoInfo(SaveVodUploadInfoReq req);

    Observable<BaseResp> saveTemplateVideoInfo(SaveVodUploadInfoReq req);

    Observable<VodUploadInfoResp> fetchVideoUploadAuth(VodUploadInfoReq req);

    Observable<VodUploadInfoResp> fetchImageUploadAuth(BaseReq req);

}
