/*
 * Model contract for dynamic categories: queryCategories takes a second-category request and
 * returns an Observable of the category query response.
 */
package category2;

import com.android.xiu.widget.model.req.QueryWallpaperSecondCategoryReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DynamicsCategoryApi extends IModel {

    Observable<QueryCategoryResp> queryCategories(QueryWallpaperSecondCategoryReq req);
}
