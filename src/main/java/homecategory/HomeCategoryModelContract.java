package homecategory;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the first-run category picker.
 */
public interface HomeCategoryModelContract extends IModel {
    Observable<QueryCategoryResp> queryCategories(BaseReq req);
}
