/*
 * Model contract for interaction wallpapers: a single query that sends a BaseQueryReq as the
 * request body and returns a QueryVideoResp as an Observable.
 */
package app.wallpaper;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface InteractionWallpaperService extends IModel {

    Observable<QueryVideoResp> queryVideos(@Body BaseQueryReq req);
}
