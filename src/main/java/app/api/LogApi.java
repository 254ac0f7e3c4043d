/*
 * Declares the Retrofit endpoints that post client log records and two file uploads to the server.
 * Every method adds the request header Domain-Name with the value log, which sets these calls
 * apart from the user endpoints. Methods that return an RxJava Observable send nothing until they
 * are subscribed. The two upload methods return a Call instead, which the caller runs with execute
 * or enqueue, and each takes a ready-built okhttp RequestBody.
 */
package app.api;

import com.android.xiu.widget.model.req.ABTestLogSaveReq;
import com.android.xiu.widget.model.req.BellLogReq;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.model.req.LogSaveReq;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.UploadFileResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogApi {

    /**
     * 保存资源使用日志
     */
    @POST("/client/log/save_resource_charge_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> saveChargeLog(@Body ChargeLogReq params);

    /**
     * 保存用户行为日志
     */
    @POST("/client/log/save_user_action_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> saveUserActionLog(@Body UserActionLogSaveReq params);

    /**
     * 保存个性化推荐日志
     */
    @POST("/client/log/save_preferent_select_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> savePersonalizedLog(@Body PersonalizedLogSaveReq params);

    /**
     * 保存壁纸操作日志
     */
    @POST("/client/log/save_wp_operate_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> saveWpOperateLog(@Body LogSaveReq params);

    /**
     * 保存制作操作日志
     */
    @POST("/client/log/save_create_operate_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> saveCreateOperateLog(@Body LogSaveReq req);

    /**
     * 保存操作日志
     */
    @POST("/client/log/save_operate_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> saveOperateLog(@Body LogSaveReq req);

    /**
     * Bell operation logs use their own BellLogReq body, while the three operate-log endpoints
     * above share LogSaveReq.
     */
    @POST("/client/log/save_bell_operate_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> saveBellLog(@Body BellLogReq req);

    /**
     * Payment-flow log record; like the other log saves, it answers with a plain BaseResp that
     * carries no typed data.
     */
    @POST("/client/log/save_pay_flow_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> savePayFlowLog(@Body PayFlowLogReq req);

    /**
     * 上传日志
     */
    @POST("/client/user/upload_log")
    @Headers({"Domain-Name: log"})
    Call<UploadFileResp> uploadLog(@Body RequestBody req);

    /**
     * 保存AB测试日志
     */
    @POST("/client/log/save_ab_test_log")
    @Headers({"Domain-Name: log"})
    Observable<BaseResp> saveABTestLog(@Body ABTestLogSaveReq req);

    /**
     * 上传头像
     */
    @POST("/client/user/upload_avatar")
    @Headers({"Domain-Name: log"})
    Call<UploadFileResp> uploadAvatar(@Body RequestBody file);
}
