package wallpaperhome;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.req.QueryWallpaperCategoryReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the wallpaper home screen.
 */
public interface WallpaperHomeApi extends IModel {
    Observable<QueryCategoryResp> queryCategories(QueryWallpaperCategoryReq req);

    Observable<SearchWordsResp> doQuerySearchWords(BaseReq req);

    Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req);
}
