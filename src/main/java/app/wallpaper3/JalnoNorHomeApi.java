/*
 * Model contract: a BaseQueryReq yields a QR template response, delivered as an RxJava Observable.
 */
package app.wallpaper3;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QrTemplateResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface JalnoNorHomeApi extends IModel {
    Observable<QrTemplateResp> queryQrTemplates(BaseQueryReq req);
}
