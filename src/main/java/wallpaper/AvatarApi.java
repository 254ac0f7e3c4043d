/*
 * Model contract with two paged queries, one for avatars and one for festivals. Both return an
 * RxJava Observable of the same video response type.
 */
package wallpaper;

import com.android.xiu.widget.model.req.QueryAvatarPageReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AvatarApi extends IModel {
    /**
     * 头像模型的请求
     *
     * @param req 头像页面查询请求对象
     */
    Observable<QueryVideoResp> queryAvatarVideos(QueryAvatarPageReq req);

    /**
     * 查询节日请求模型的请求
     *
     * @param req 节日查询请求对象
     */
    Observable<QueryVideoResp> queryFestivalVideos(QueryFestivalPageReq req);
}
