/*
 * Model contract for the avatar home screen: fetchCategories turns a BaseReq into an Observable
 * that emits the category query response.
 */
package avatar;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AvatarHomeModelApi extends IModel {

    Observable<QueryCategoryResp> fetchCategories(BaseReq req);
}
