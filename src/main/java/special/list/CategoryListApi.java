package special.list;

import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of a category's video list.
 */
public interface CategoryListApi extends IModel {
    Observable<QueryVideoResp> queryVideos(VideoPageReq req);
}
