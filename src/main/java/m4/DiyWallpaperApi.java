/*
 * Declares the request for preview video sources: it sends a BaseReq as the body and emits a
 * QueryDiyPreviewVideoResp through an RxJava Observable.
 */
package m4;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryDiyPreviewVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface DiyWallpaperApi extends IModel {

    /** 查询预览视频源 */
    Observable<QueryDiyPreviewVideoResp> queryDiyPreviewVideo(@Body BaseReq baseReq);

}
