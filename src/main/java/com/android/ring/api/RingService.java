package com.android.ring.api;

import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.QueryVrbtListReq;
import com.galmevio.client.access.model.req.SendVrbtSmsReq;
import com.galmevio.client.access.model.req.SetVrbtFirstStepReq;
import com.galmevio.client.access.model.req.SetVrbtReq;
import com.galmevio.client.access.model.req.UnicomOpenSetVrbtReq;
import com.galmevio.client.access.model.req.ValidateVrbtReq;
import com.galmevio.client.access.model.resp.QueryUnicomVrbtListResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.galmevio.client.access.model.resp.SendVrbtSmsResp;
import com.galmevio.client.access.model.resp.SetVrbtFirstStepResp;
import com.galmevio.client.access.model.resp.SetVrbtResp;
import com.galmevio.client.access.model.resp.UnicomOpenSetVrbtResp;
import com.galmevio.client.access.model.resp.ValidateVrbtResp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The ring server's video ring (vrbt) and user calls, made through {@link RingServiceManager}.
 */
public interface RingService {

    @POST("/client/user/query_user_info_by_mobile")
    Observable<QueryUserInfoRingResp> queryUserInfoByMobile(@Body QueryUserInfoReq req);

    @POST("/client/vrbt/set_vrbt")
    Observable<SetVrbtResp> setVrbt(@Body SetVrbtReq req);

    @POST("/client/vrbt/validate_vrbt")
    Observable<ValidateVrbtResp> validateVrbt(@Body ValidateVrbtReq req);

    @POST("/client/vrbt/set_vrbt_first_step")
    Observable<SetVrbtFirstStepResp> setVrbtFirstStep(@Body SetVrbtFirstStepReq req);

    @POST("/client/vrbt/send_vrbt_sms")
    Observable<SendVrbtSmsResp> sendVrbtSms(@Body SendVrbtSmsReq req);

    @POST("/client/vrbt/unicom_vrbt_first_step")
    Observable<UnicomOpenSetVrbtResp> unicomVrbtFirstStep(@Body UnicomOpenSetVrbtReq req);

    @POST("/client/vrbt/unicom_set_vrbt")
    Observable<BaseRingResp> unicomSetVrbt(@Body UnicomOpenSetVrbtReq req);

    @POST("/client/vrbt/query_unicom_vrbt_list")
    Observable<QueryUnicomVrbtListResp> queryUnicomVrbtList(@Body QueryVrbtListReq req);

    @POST("/client/vrbt/query_vrbt_list")
    Observable<QueryVideoListResp> queryVrbtList(@Body BaseQueryRingReq req);

    @POST("/client/vrbt/query_setting_vrbt_list")
    Observable<QueryVideoListResp> querySettingVrbtList(@Body BaseQueryRingReq req);

    @POST("/client/vrbt/delete_vrbt")
    Observable<BaseRingResp> deleteVrbt(@Body DeleteVrbtReq req);
}
