/*
 * Declares the model operations behind the hot topic screen as RxJava Observables: querying
 * hot-topic videos, and saving or deleting a collect entry, each built from a request object.
 */
package app.hottopic;

import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.HotTopicReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HotTopicService extends IModel {
  Observable<QueryVideoResp> queryHotTopic(HotTopicReq hotTopicReq);

  Observable<BaseResp> deleteCollect(DeleteCollectReq deleteCollectReq);

  Observable<BaseResp> saveCollect(SaveCollectReq saveCollectReq);
}
