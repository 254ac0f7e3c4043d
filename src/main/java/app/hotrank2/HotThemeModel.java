/*
 * Model contract for hot-rank data: two RxJava queries driven by the same HotThemeReq, one
 * answering with a hot-theme list response and one with a video response.
 */
package app.hotrank2;

import com.android.xiu.widget.model.req.HotThemeReq;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HotThemeModel extends IModel {

    Observable<QueryHotThemeListResp> queryHotThemeList(HotThemeReq req);

    Observable<QueryVideoResp> queryHotThemeVideos(HotThemeReq req);
}
