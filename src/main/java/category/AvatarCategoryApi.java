/*
 * Model contract for loading avatar categories as an RxJava Observable of the category response.
 */
package category;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AvatarCategoryApi extends IModel {
    /**
     * 查询分类
     *
     * @param req 查询分类请求对象
     */

    Observable<QueryCategoryResp> queryCategories(BaseReq req);
}
