package category.home;

import com.android.xiu.widget.model.req.QueryWallpaperCategoryReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the wallpaper category home.
 */
public interface CategoryHomeService extends IModel {
    Observable<QueryCategoryResp> queryWallpaperCategories(QueryWallpaperCategoryReq req);
}
