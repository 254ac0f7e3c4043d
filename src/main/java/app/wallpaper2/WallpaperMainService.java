package app.wallpaper2;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the wallpaper main page: the recommended search words.
 */
public interface WallpaperMainService extends IModel {

    Observable<SearchWordsResp> doQuerySearchWords(BaseReq baseReq);
}
