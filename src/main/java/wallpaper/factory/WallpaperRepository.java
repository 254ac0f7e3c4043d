/*
 * Defines three wallpaper video queries: recommended videos, a wallpaper page and a festival page.
 * Each takes its own request type, and all three return an RxJava Observable of QueryVideoResp.
 */
package wallpaper.factory;

import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryRecommendVideoReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WallpaperRepository extends IModel {
    Observable<QueryVideoResp> queryRecommendVideo(QueryRecommendVideoReq req);

    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req);

    Observable<QueryVideoResp> queryFestivalPage(QueryFestivalPageReq req);
}
