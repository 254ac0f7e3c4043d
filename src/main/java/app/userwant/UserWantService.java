package app.userwant;

import com.android.xiu.widget.model.req.UserWantReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * UserWant Model层接口
 */
public interface UserWantService extends IModel {

    /**
     * 提交UserWant请求
     *
     * @param userWantReq 提交请求实体
     * @return 结果
     */
    Observable<BaseResp> submitUserWant(UserWantReq userWantReq);

}
