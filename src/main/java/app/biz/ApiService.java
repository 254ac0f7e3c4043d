package app.biz;

import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CheckCrbtStatusReq;
import com.galmevio.client.access.model.req.CreateContractOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayMultiOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.FindMobileReq;
import com.galmevio.client.access.model.req.NotifyTelecomResultReq;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryEnableWebpayReq;
import com.galmevio.client.access.model.req.QueryUserContractReq;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.req.SaveMarketDataReq;
import com.galmevio.client.access.model.req.SaveUserOneKeyLogReq;
import com.galmevio.client.access.model.req.SendSmsForAccountReq;
import com.galmevio.client.access.model.req.SubProductAndOrderRingReq;
import com.galmevio.client.access.model.req.TelecomTonePreSubReq;
import com.galmevio.client.access.model.req.TelecomToneSubReq;
import com.galmevio.client.access.model.req.UpdateOrderStatusReq;
import com.galmevio.client.access.model.req.ValidateReq;
import com.galmevio.client.access.model.resp.CheckCrbtStatusRingResp;
import com.galmevio.client.access.model.resp.CollectRingResp;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.FindMobileRingResp;
import com.galmevio.client.access.model.resp.LoginRingResp;
import com.galmevio.client.access.model.resp.OpenSetRingResp;
import com.galmevio.client.access.model.resp.QueryConfigInfoRingResp;
import com.galmevio.client.access.model.resp.QueryCustomConfigRingResp;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.access.model.resp.QueryInfoByMobileRingResp;
import com.galmevio.client.access.model.resp.QueryRingCategoryListRingResp;
import com.galmevio.client.access.model.resp.QueryRingChannelContentRingResp;
import com.galmevio.client.access.model.resp.QuerySearchListRingResp;
import com.galmevio.client.access.model.resp.QuerySuggestListRingResp;
import com.galmevio.client.access.model.resp.QueryUserContractRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.QueryWebPayMultiRingResp;
import com.galmevio.client.access.model.resp.SaveMarketDataResp;
import com.galmevio.client.access.model.resp.SendSmsRingResp;
import com.galmevio.client.access.model.resp.SetCrbtRingResp;
import com.galmevio.client.access.model.resp.SubProductAndOrderRingResp;
import com.galmevio.client.access.model.resp.TelecomToneOrderResp;

/**
 * The ring service: orders, log-in, ring lists, collections and the operator flows. Obtained
 * through ApiFactory; each call blocks and returns the parsed response.
 */
public interface ApiService {

    QueryRingCategoryListRingResp queryRingCategoryList(int type);

    BaseRingResp queryEnableWebpay(QueryEnableWebpayReq req);

    SubProductAndOrderRingResp validateLogin(ValidateReq req);

    QuerySearchListRingResp querySearchList(String keyword, String asc, int default_cache, int curType);

    QueryIndexRingListRingResp queryIndexRingList(String typeName, int page, int limit);

    CreateAliOrderRingResp createAliWelfareOrder(CreateWebPayOrderReq req);

    SubProductAndOrderRingResp subProductAndOrderRing(SubProductAndOrderRingReq req);

    OpenSetRingResp openSetFirstStep(OpenSetReq req);

    QueryConfigInfoRingResp queryConfigInfo(String type_id);

    QueryUserContractRingResp queryUserContract(QueryUserContractReq req);

    SendSmsRingResp sendLoginCode(String mobile, String scene);

    CollectRingResp unCollect(String resourceId, Integer resourceType, String stat);

    BaseRingResp saveUserOneKeyLog(SaveUserOneKeyLogReq req);

    QueryConfigInfoRingResp getQueryWebPayConfig(String type_id);

    BaseRingResp telecomToneSub(TelecomToneSubReq req);

    QueryUserInfoRingResp queryUserInfoByMobileForMobile(String mobile, Integer page, Integer pageSize, String type);

    TelecomToneOrderResp telecomTonePreSub(TelecomTonePreSubReq req);

    QueryIndexListRingResp queryIndexList(boolean force_one);

    SendSmsRingResp sendBizSms(String mobile, String orderNo, Integer smsTypes);

    QuerySuggestListRingResp querySuggestList(String keyword);

    BaseRingResp sendSmsForSub(SendSmsForAccountReq req);

    CreateAliOrderRingResp createContractOrder(CreateContractOrderReq req);

    QueryInfoByMobileRingResp queryInfoByMobile(String mobile);

    BaseRingResp notifyTelecomResult(NotifyTelecomResultReq req);

    CreateWechatOrderRingResp createWeChatOnceOrder(CreateWebPayMultiOrderReq req);

    CollectRingResp collect(String resourceId, Integer resourceType, String stat);

    QueryWebPayMultiRingResp queryWebPayMultiList(BaseRingReq req);

    LoginRingResp login(String mobile, String userVerify);

    CreateAliOrderRingResp createAliSeriesOrder(CreateWebPayMultiOrderReq req);

    QueryUserInfoRingResp queryUserInfo(String mobile);

    CreateAliOrderRingResp createAliOnceOrder(CreateWebPayMultiOrderReq req);

    CreateWechatOrderRingResp createWechatOrder(CreateWebPayOrderReq req);

    CreateAliOrderRingResp createAliOrder(CreateWebPayOrderReq req);

    QueryRingChannelContentRingResp queryCollectList(String stat, int page, int pageSize);

    CheckCrbtStatusRingResp checkCrbtStatus(CheckCrbtStatusReq req);

    SaveMarketDataResp saveMarketData(SaveMarketDataReq req);

    FindMobileRingResp findMobile(FindMobileReq req);

    SetCrbtRingResp verifyOpen(String mobile, String code, String ufControlChannel, Integer ufClientType);

    QueryCustomConfigRingResp queryCustomConfig(BaseRingReq req);

    BaseRingResp updateOrderStatus(UpdateOrderStatusReq req);

    BaseRingResp saveLog(SaveLogReq req);

    CreateAliOrderRingResp createAliRecOrder(CreateWebPayOrderReq req);
}
