package fendeno;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAiHomeStyleResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * AI 作画风格首页数据服务契约。
 */
public interface AiStyleHomeService extends IModel {

  /**
   * 获取 AI 作画风格首页数据。
   *
   * @param req 通用请求参数
   * @return 风格首页数据
   */
  Observable<QueryAiHomeStyleResp> queryAiHomeStyle(BaseReq req);
}
