/*
 * Model contract for template pages: queryTemplatePage maps a page request to an Observable of
 * TemplateResp.
 */
package app.template2;

import com.android.xiu.widget.model.req.QueryTemplatePageReq;
import com.android.xiu.widget.model.resp.TemplateResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TemplateService extends IModel {
    Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq req);
}
