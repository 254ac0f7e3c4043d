/*
 * View callback that receives the rank response once it has loaded.
 */
package app.rank2;

import com.android.xiu.widget.model.resp.QueryRankResp;
import com.jess.arms.mvp.IView;

public interface RankView extends IView {
    void onRankLoaded(QueryRankResp resp);
}
