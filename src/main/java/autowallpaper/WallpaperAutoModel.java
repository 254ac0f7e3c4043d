package autowallpaper;

import com.android.xiu.widget.model.req.QueryAutoWallpaperListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the auto-wallpaper settings.
 */
public interface WallpaperAutoModel extends IModel {
    Observable<QueryVideoResp> queryAutoWallpaperList(QueryAutoWallpaperListReq req);
}
