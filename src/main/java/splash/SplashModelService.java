package splash;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAppConfigResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Splash 数据服务契约。
 */
public interface SplashModelService extends IModel {
  /**
   * 查询应用配置。
   *
   * @param baseReq 通用请求参数
   * @return 应用配置
   */
  Observable<QueryAppConfigResp> queryAppConfig(BaseReq baseReq);
}
