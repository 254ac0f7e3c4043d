package app.zendania;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QrTemplateResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ZendaNiaHomeApi extends IModel {

    /**
     * Returns the home templates for the given app info request.
     */
    Observable<QrTemplateResp> queryZendaNiaHome(BaseQueryReq appInfo);
}
