/*
 * Declares Retrofit POST endpoints for the signed-in user's account, profile, collections,
 * productions, feedback and location queries. Each method sends its request object as the body
 * through the converter that the Retrofit instance is built with. Each returns an RxJava
 * Observable that issues the request only when subscribed. No method sets a Domain-Name header,
 * unlike the log endpoints. Profile edits for nickname, birthday, gender, avatar and description
 * all share UploadUserInfoReq as their body. Collections come in a regular and a pre-collect form,
 * with save, delete, batch and sync calls; the batch and sync calls answer with
 * BatchSaveCollectResp.
 */
package app.api;

import com.android.xiu.widget.model.entity.UserInfo;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.BatchSaveCollectReq;
import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.DeleteProductionReq;
import com.android.xiu.widget.model.req.FeedbackReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.req.UploadUserInfoReq;
import com.android.xiu.widget.model.req.UserInfoReq;
import com.android.xiu.widget.model.req.UserWantReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.BatchSaveCollectResp;
import com.android.xiu.widget.model.resp.ProductionResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Response types vary: most calls return BaseResp, queryUserInfo returns BaseResp typed with
 * UserInfo, and the page queries return QueryVideoResp or ProductionResp. cancelAccount,
 * syncPreCollect and queryLocationInfo take only the shared BaseReq body.
 */
public interface UserApi {


    /**
     * Saves a favourite from a UserWantReq body; this is a separate endpoint from save_collect,
     * which takes SaveCollectReq.
     */
    @POST("/client/user/save_favorite")
    Observable<BaseResp> saveFavorite(@Body UserWantReq params);

    /**
     * 删除收藏
     */
    @POST("/client/user/delete_collect")
    Observable<BaseResp> deleteCollect(@Body DeleteCollectReq params);

    /**
     * 注销
     */
    @POST("/client/user/cancel_account_new")
    Observable<BaseResp> cancelAccount(@Body BaseReq params);

    /**
     * 保存收藏
     */
    @POST("/client/user/save_collect")
    Observable<BaseResp> saveCollect(@Body SaveCollectReq req);

    /**
     * 修改个人简介
     */
    @POST("/client/user/edit_description")
    Observable<BaseResp> editDescription(@Body UploadUserInfoReq req);

    /**
     * 同步预收藏
     */
    @POST("/client/user/sync_pre_collect")
    Observable<BatchSaveCollectResp> syncPreCollect(@Body BaseReq req);

    /**
     * 查询用户信息
     */
    @POST("/client/user/query_user_info")
    Observable<BaseResp<UserInfo>> queryUserInfo(@Body UserInfoReq req);

    /**
     * 批量保存收藏并同步
     */
    @POST("/client/user/save_collect_batch_sync")
    Observable<BatchSaveCollectResp> saveCollectBatchSync(@Body BatchSaveCollectReq req);

    /**
     * 删除作品
     */
    @POST("/client/user/delete_user_production")
    Observable<BaseResp> deleteUserProduction(@Body DeleteProductionReq req);

    /**
     * 保存用户意见反馈信息
     */
    @POST("/client/user/save_advice")
    Observable<BaseResp> saveAdvice(@Body FeedbackReq req);

    /**
     * 查询位置信息
     */
    @POST("/client/location/query_info")
    Observable<BaseResp> queryLocationInfo(@Body BaseReq req);

    /**
     * 删除预收藏
     */
    @POST("/client/user/delete_pre_collect")
    Observable<BaseResp> deletePreCollect(@Body DeleteCollectReq req);

    /**
     * 查询用户作品
     */
    @POST("/client/user/query_user_production_new")
    Observable<ProductionResp> queryUserProductionNew(@Body BaseQueryReq req);

    /**
     * 编辑昵称
     */
    @POST("/client/user/edit_nick_name")
    Observable<BaseResp> editNickName(@Body UploadUserInfoReq req);

    /**
     * 修改生日
     */
    @POST("/client/user/edit_birthday")
    Observable<BaseResp> editBirthday(@Body UploadUserInfoReq req);

    /**
     * 保存预收藏
     */
    @POST("/client/user/save_pre_collect")
    Observable<BaseResp> savePreCollect(@Body SaveCollectReq req);

    /**
     * 用户收藏
     */
    @POST("/client/user/query_collect_page")
    Observable<QueryVideoResp> queryCollectPage(@Body VideoPageReq req);

    /**
     * 修改头像信息
     */
    @POST("/client/user/edit_avatar")
    Observable<BaseResp> editAvatar(@Body UploadUserInfoReq req);

    /**
     * 修改性别
     */
    @POST("/client/user/edit_gender")
    Observable<BaseResp> editGender(@Body UploadUserInfoReq req);
}
