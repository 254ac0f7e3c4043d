package wallpaper.gravity;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the gravity wallpaper list.
 */
public interface WallpaperGravityService extends IModel {
    Observable<QueryVideoResp> queryGravityVideos(BaseQueryReq req);
}
