/*
 * Model contract for wallpaper search results: all four queries take a VideoPageReq and return
 * RxJava Observables; only searchVideos yields a SearchResultResp, the rest QueryVideoResp.
 */
package app.wallpaper.search;

import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.model.resp.SearchResultResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SearchResultDataSource extends IModel {
    Observable<QueryVideoResp> queryVideos(VideoPageReq req);
    Observable<QueryVideoResp> queryVideoPage(VideoPageReq req);
    Observable<SearchResultResp> searchVideos(VideoPageReq req);
    Observable<QueryVideoResp> queryVideoFeed(VideoPageReq req);
}
