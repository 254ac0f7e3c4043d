package mine.bzlist;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteProductionReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.ProductionResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * Model contract of the user's own works.
 */
public interface MineService extends IModel {
    Observable<ProductionResp> queryProductions(BaseQueryReq req);

    Observable<QueryVideoResp> queryVideos(VideoPageReq req);

    Observable<BaseResp> deleteProduction(DeleteProductionReq req);

    /** The local drafts. */
    List<Video> getVideos();
}
