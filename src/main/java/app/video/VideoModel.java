package app.video;

import com.android.xiu.widget.model.req.QueryVideoByTagReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Both queries return QueryVideoResp, so callers can handle either result with the same code.
 */
public interface VideoModel extends IModel {

    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq queryReq);

    Observable<QueryVideoResp> queryVideoByTag(QueryVideoByTagReq queryReq);
}
