/*
 * Implements the app's ApiService as a process-wide singleton that turns each call into a JSON
 * POST and turns the JSON reply back into a typed response object. Each method builds a request
 * object and serializes it, either with fastjson directly or through StringUtils. It posts the
 * request with RingApi.postJson to a URL from ApiUrls, parses the reply and passes it through
 * normalizeError. A thrown failure is logged, handed to saveErrorLog and replaced by a failed
 * response carrying the shared errorMessage. Some methods check connectivity first and answer
 * offline without posting, and the category, search and index queries also use a URL-keyed page
 * cache through readCache and writeCache.
 */
package app.biz.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.base.model.net.req.UserQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CheckCrbtStatusReq;
import com.galmevio.client.access.model.req.CollectReq;
import com.galmevio.client.access.model.req.CreateContractOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayMultiOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.FindMobileReq;
import com.galmevio.client.access.model.req.LoginReq;
import com.galmevio.client.access.model.req.NotifyTelecomResultReq;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryCategoryListReq;
import com.galmevio.client.access.model.req.QueryCollectListRingReq;
import com.galmevio.client.access.model.req.QueryConfigReq;
import com.galmevio.client.access.model.req.QueryEnableWebpayReq;
import com.galmevio.client.access.model.req.QueryIndexListRingReq;
import com.galmevio.client.access.model.req.QueryIndexRingListRingReq;
import com.galmevio.client.access.model.req.QueryInfoByMobileRingReq;
import com.galmevio.client.access.model.req.QuerySearchListRingReq;
import com.galmevio.client.access.model.req.QuerySuggestListReq;
import com.galmevio.client.access.model.req.QueryUserContractReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.SaveErrorLogReq;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.req.SaveMarketDataReq;
import com.galmevio.client.access.model.req.SaveUserOneKeyLogReq;
import com.galmevio.client.access.model.req.SendBizSmsReq;
import com.galmevio.client.access.model.req.SendLoginCodeReq;
import com.galmevio.client.access.model.req.SendSmsForAccountReq;
import com.galmevio.client.access.model.req.SubProductAndOrderRingReq;
import com.galmevio.client.access.model.req.TelecomTonePreSubReq;
import com.galmevio.client.access.model.req.TelecomToneSubReq;
import com.galmevio.client.access.model.req.UpdateOrderStatusReq;
import com.galmevio.client.access.model.req.ValidateReq;
import com.galmevio.client.access.model.req.VerifyOpenReq;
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
import com.galmevio.client.domain.enums.EnumCollectType;
import com.galmevio.client.domain.enums.EnumErrorLogType;

import app.R;

import app.util.StackTraceUtils;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util.Base64Utils;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;

import app.config.AppManager;
import app.config.AppPaths;

import app.net.ApiUrls;
import app.net.RingApi;
import app.biz.ApiService;
import cache.StringKeyCache;
import app.result.CacheResult;

/**
 * 对外提供接口的具体实现类，主要功能就是组装参数，调用http接入层，然后将返回的数据转化为对象，以及转化成对用的错误。
 * 
 */
public class BizInterfaceImpl implements ApiService {

	// 缓存 页面数据
	private StringKeyCache<String> cache;

	/**
	 * Static, so every call to getInstance shares it. Only the first non-null Context supplied is
	 * kept, and it is kept as its application context, so a passed Activity is not retained.
	 * isNetworkConnected, updateErrorMessage and every offline branch read it, so getInstance must
	 * have received a non-null Context before any of them run.
	 */
	private static Context appContext;

	/**
	 * Shared by all methods of the singleton: every catch block returns whatever text this holds
	 * at that moment. Offline branches overwrite it with the network-error string, and
	 * updateErrorMessage picks server or network text. After one offline call, a later unrelated
	 * failure therefore reports the network-error text until one of those writes changes it. The
	 * initial text applies only until the first such write.
	 */
	private String errorMessage = "服务端错误，请联系客服";

	/**
	 * 
	 * 静态内部类:形式实现单例
	 *
	 */
	private static class SingletonHolder {
		/**
		 * Created when SingletonHolder is first initialized, which happens on the first call to
		 * its getInstance. The JVM serializes class initialization, so concurrent first calls
		 * still receive one instance without explicit locking.
		 */
		private static BizInterfaceImpl instance = new BizInterfaceImpl();

		/**
		 * 获取本接口的实例。
		 * 
		 * @return 返回实例。
		 * 
		 */
		static BizInterfaceImpl getInstance() {
			return instance;
		}
	}

	/**
	 * 获取本接口的实例。
	 * 
	 * @return 返回实例。
	 * 
	 */
	public static BizInterfaceImpl getInstance(Context context) {
		/** 保证应用层无论何时调用均不为空 */
		if (appContext == null && context != null) {
			// Stores the application context rather than the caller's, and only once: later calls
			// with a different context do not replace it. If every call so far passed null,
			// appContext stays null and the getString calls in the offline branches throw
			// NullPointerException.
			appContext = context.getApplicationContext();
		}
		// The context argument plays no part in which instance is returned; every caller gets the
		// same object.
		return SingletonHolder.getInstance();
	}

	/**
	 * 
	 * 方法描述：网络是否连接<br>
	 * 
	 * @return
	 */
	private boolean isNetworkConnected() {
		// Connectivity is queried fresh on each call, so branches in one method can see a
		// different answer than an earlier call did.
		return NetworkUtil.isNetworkAvailable(appContext);
	}

	/**
	 * 
	 * <br>
	 * 方法描述 更新 错误信息提示<br>
	 */
	private void updateErrorMessage() {
		// Called only from saveErrorLog's catch, so the shared message is refreshed this way only
		// when error reporting itself fails.
		if (isNetworkConnected()) {
			errorMessage = appContext.getString(R.string.server_error);
		} else {
			errorMessage = appContext.getString(R.string.networkerror);
		}
	}

	/**
	 * Rewrites the message of a parsed reply in place when its code equals one of the three
	 * AppPaths codes, so the caller shows a generic connection message tagged with the code. Any
	 * other code keeps the server's text. A null reply is ignored, so a method whose parse
	 * produced null still returns null.
	 */
	private void normalizeError(BaseRingResp resp) {
		if (resp == null) {
			return;
		}
		// 普通错误转一个 更友好的提示語
		if (AppPaths.firstCode.equals(resp.getCode()) || AppPaths.secondCode.equals(resp.getCode())
				|| AppPaths.thirdCode.equals(resp.getCode())) {
			// Offline, the reply keeps its original message; the rewrite happens only while a
			// network is available.
			if (!isNetworkConnected()) {// 没有有网络 不用提示网络错误 有个默认语就好，这里只是客户端错误
				return;
			}
			// Example: a reply whose code equals AppPaths.firstCode, say C, gets the message
			// 服务器连接失败，请稍后重试(#C).
			resp.setMsg("服务器连接失败，请稍后重试(#" + resp.getCode() + ")");
		}
	}

	/**
	 * Returns a CacheResult for a page key. It is unavailable unless the flag is 1, a cache store
	 * exists and the entry is non-blank. An entry is the Base64 of the body, then '#', then the
	 * server stamp, as writeCache stores it. Example: entry e30=#123 splits into e30= and 123,
	 * giving data {} and now 123.
	 */
	private CacheResult readCache(String pageKey, int default_cache) {
		if (default_cache != 1) {
			return new CacheResult(false);
		}
		// Re-fetched from AppManager on each read rather than held from construction, and written
		// into the field that writeCache also uses.
		cache = AppManager.getInstance().getCacheStore();
		if (cache == null) {
			return new CacheResult(false);
		}
		String cacheStr = cache.get(pageKey);
		if (StringUtils.isBlank(cacheStr)) {
			return new CacheResult(false);
		}
		String[] cacheArray = cacheStr.split("#");
		if (cacheArray.length < 1) {
			return new CacheResult(false);
		}
		// The first part is decoded back to UTF-8 text; the second is passed on untouched as the
		// stamp that callers send back to the server.
		String data = Base64Utils.decodeUtf8Base64(cacheArray[0]);
		String now = cacheArray[1];

		return new CacheResult(true, data, now);
	}

	/**
	 * Stores a reply body under a page key in the format readCache parses. A blank key or body, a
	 * flag other than 1, or a missing cache store each leave the cache untouched. Example: body {}
	 * with stamp 123 is stored as e30=#123.
	 */
	private void writeCache(String pageKey, String pageData, int default_cache, String now) {
		if (StringUtils.isBlank(pageKey) || StringUtils.isBlank(pageData)) {
			return;
		}
		if (default_cache == 1) {
			pageData = Base64Utils.encodeUtf8Base64(pageData);
			String data = pageData + "#" + now;
			cache = AppManager.getInstance().getCacheStore();
			if (cache == null) {
				return;
			}
			// The old entry is removed before put, so the key ends up holding only the new body
			// and stamp.
			cache.remove(pageKey);
			cache.put(pageKey, data);
		}
	}

	/**
	 * Sends the category type with the cached stamp, or with null when nothing usable is cached.
	 * The reply is returned as parsed. This method reads only the stamp, never the cached body,
	 * and never writes the entry itself.
	 */
	@Override
	public QueryRingCategoryListRingResp queryRingCategoryList(int type) {
		try {
			String url = ApiUrls.ringCategoryListUrl();
			CacheResult cache = readCache(url, 1);
			String mNow = null;
			if (cache.isAvailable()) {
				mNow = cache.getNow();
			}
			QueryCategoryListReq req = new QueryCategoryListReq(type, mNow);
			QueryRingCategoryListRingResp resp = null;
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(req));
				resp = JSON.parseObject(json, QueryRingCategoryListRingResp.class);
				normalizeError(resp);
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new QueryRingCategoryListRingResp(false, errorMessage);
				// Offline, the failure reply only flags whether a cached copy exists; the cached
				// body is not attached, so the caller must load it itself.
				resp.setHas_cache((cache.isAvailable()));
			}
			return resp;
		} catch (Throwable e) {
			// Unlike most methods here, a failure is only printed; it is neither logged through
			// Logger nor sent to saveErrorLog.
			e.printStackTrace();
			return new QueryRingCategoryListRingResp(false, errorMessage);
		}
	}

	/**
	 * 查询是否有支付能力
	 * 
	 * @param req
	 * @return
	 */
	@Override
	public BaseRingResp queryEnableWebpay(QueryEnableWebpayReq req) {
		BaseRingResp baseResp = null;
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.enableWebpayUrl();
			String json = RingApi.postJson(url, reqJson);
			baseResp = JSON.parseObject(json, BaseRingResp.class);
			normalizeError(baseResp);
		} catch (Exception e) {
			// Catches Exception rather than Throwable, so an Error raised during the call
			// propagates to the caller instead of becoming a failed reply. The same holds for
			// every other method here that catches Exception.
			Logger.warnWithError("BizInterfaceImpl.queryEnableWebpay", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryEnableWebpay", e.getMessage(), e);
			return new BaseRingResp(false, errorMessage);
		}
		return baseResp;
	}

	/**
	 * Serializes and parses through StringUtils rather than fastjson directly. The reply type is
	 * the same one subProductAndOrderRing returns.
	 */
	@Override
	public SubProductAndOrderRingResp validateLogin(ValidateReq req) {
		SubProductAndOrderRingResp resp = null;
		try {
			String requestStr = StringUtils.toJson(req);
			String validateLoginUrl = ApiUrls.validateLoginUrl();
			String responseStr = RingApi.postJson(validateLoginUrl, requestStr);
			resp = StringUtils.fromJson(responseStr, SubProductAndOrderRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.validateLogin", e.getMessage(), e);
			// The request's mobile is recorded as the error log's mobile field.
			saveErrorLog(req.getMobile(), EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.validateLogin", e.getMessage(), e);
			resp = new SubProductAndOrderRingResp(false, errorMessage);
		}
		return resp;
	}

	/**
	 * Only default_cache 1 enables cache reads and writes. The key is the search URL plus '/' plus
	 * asc, so each asc value has its own entry. Example: asc abc with URL U uses key U/abc. A
	 * blank asc still reads key U/, but it skips the cache branch below, so such replies are never
	 * stored.
	 */
	@Override
	public QuerySearchListRingResp querySearchList(String keyword, String asc, int default_cache, int curType) {
		QuerySearchListRingResp resp = null;
		try {
			String url = ApiUrls.searchListUrl();
			String callBackKey = url + "/" + asc;
			CacheResult cache = readCache(callBackKey, default_cache);
			String mNow = null;
			if (cache.isAvailable()) {
				mNow = cache.getNow();
			}
			// The cached stamp, or null when no usable entry exists, goes into the request. The
			// reply's has_new flag then decides below whether the cache is refreshed or reused.
			QuerySearchListRingReq req = new QuerySearchListRingReq(keyword, asc, default_cache, curType, mNow);
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(req));
				resp = JSON.parseObject(json, QuerySearchListRingResp.class);
				normalizeError(resp);
				if (StringUtils.isNotBlank(asc)) {
					// If the server flags new data, the fresh body is stored with the server's
					// stamp. Otherwise, when a cached body exists, it is parsed and returned in place
					// of the reply, marked has_cache. A null parse result or a failed re-parse
					// ends in the catch below and becomes a failure reply.
					if (resp.has_new()) {
						writeCache(callBackKey, json, default_cache, resp.getNow());
					} else if (cache.isAvailable()) {
						resp = JSON.parseObject(cache.getData(), QuerySearchListRingResp.class);
						resp.setHas_cache(true);
					}
				}
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new QuerySearchListRingResp(false, errorMessage);
				// As in queryRingCategoryList, offline returns only a has-cache flag, not the
				// cached results.
				resp.setHas_cache((cache.isAvailable()));
			}
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.querySearchList", e.getMessage(), e);
			saveErrorLog(keyword, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.querySearchList", e.getMessage(), e);
			return new QuerySearchListRingResp(false, errorMessage);
		}
	}

	/**
	 * Posts the type name and paging values as given, without a connectivity check or cache. A
	 * null parse result is returned as null.
	 */
	@Override
	public QueryIndexRingListRingResp queryIndexRingList(String typeName, int page, int limit) {
		QueryIndexRingListRingResp resp;
		try {
			String url = ApiUrls.indexRingListUrl();
			QueryIndexRingListRingReq q = new QueryIndexRingListRingReq(typeName, page, limit);
			String json = RingApi.postJson(url, JSON.toJSONString(q));
			resp = JSON.parseObject(json, QueryIndexRingListRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.query_index_ring_list", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.query_index_ring_list", e.getMessage(), e);
			return new QueryIndexRingListRingResp(false, errorMessage);
		}
		return resp;
	}

	/**
	 * One of several order-creating methods with the same shape: serialize, post to its own URL,
	 * parse into CreateAliOrderRingResp and normalize. They differ mainly in URL and request type.
	 */
	@Override
	public CreateAliOrderRingResp createAliWelfareOrder(CreateWebPayOrderReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.createAliWelfareOrderUrl();
			String respJson = RingApi.postJson(url, reqJson);
			CreateAliOrderRingResp resp = JSON.parseObject(respJson, CreateAliOrderRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createAliWelfareOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createAliWelfareOrder", e.getMessage(), e);
			return new CreateAliOrderRingResp(false, errorMessage);
		}
	}

	@Override
	public SubProductAndOrderRingResp subProductAndOrderRing(SubProductAndOrderRingReq req) {
		// Serialized through StringUtils like validateLogin, and the request's mobile goes into
		// the error log.
		SubProductAndOrderRingResp resp = null;
		try {
			String requestStr = StringUtils.toJson(req);
			String subProductAndOrderRingUrl = ApiUrls.subProductAndOrderRingUrl();
			String responseStr = RingApi.postJson(subProductAndOrderRingUrl, requestStr);
			resp = StringUtils.fromJson(responseStr, SubProductAndOrderRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.subProductAndOrderRing", e.getMessage(), e);
			saveErrorLog(req.getMobile(), EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.subProductAndOrderRing", e.getMessage(),
					e);
			resp = new SubProductAndOrderRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public OpenSetRingResp openSetFirstStep(OpenSetReq req) {
		OpenSetRingResp resp = null;
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.openSetFirstStepUrl();
			String json = RingApi.postJson(url, reqJson);
			resp = JSON.parseObject(json, OpenSetRingResp.class);
			normalizeError(resp);
			// After normalization, a non-null reply's VIP flag is saved in PrefsStore under
			// data_first_step_is_vip, overwriting any earlier value. A failed call or null reply
			// leaves the stored flag as it was.
			if (resp != null) {
				PrefsStore.getInstance().putBoolean("data_first_step_is_vip", resp.isVip_user());
			}
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.openSetFirstStep", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.openSetFirstStep", e.getMessage(), e);
			return new OpenSetRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public QueryConfigInfoRingResp queryConfigInfo(String type_id) {
		QueryConfigInfoRingResp resp;
		try {
			String url = ApiUrls.queryConfigInfoUrl();
			QueryConfigReq req = new QueryConfigReq(type_id);
			String json = RingApi.postJson(url, JSON.toJSONString(req));
			// The raw reply is written at error level before parsing, so it appears in logs even
			// when the call succeeds.
			Logger.error("BizInterfaceImpl.", "queryConfigInfo:" + json);

			resp = JSON.parseObject(json, QueryConfigInfoRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.queryConfigInfo", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryConfigInfo", e.getMessage(), e);
			return new QueryConfigInfoRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public QueryUserContractRingResp queryUserContract(QueryUserContractReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.userContractUrl();
			String respJson = RingApi.postJson(url, reqJson);
			QueryUserContractRingResp resp = JSON.parseObject(respJson, QueryUserContractRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.queryUserContract", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryUserContract", e.getMessage(), e);
			return new QueryUserContractRingResp(false, errorMessage);
		}
	}

	@Override
	public SendSmsRingResp sendLoginCode(String mobile, String scene) {
		try {
			SendLoginCodeReq req = new SendLoginCodeReq(mobile, scene);

			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.sendLoginCodeUrl();
			String respJson = RingApi.postJson(url, reqJson);
			SendSmsRingResp resp = JSON.parseObject(respJson, SendSmsRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.sendLoginCode", e.getMessage(), e);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.sendLoginCode", e.getMessage(), e);
			return new SendSmsRingResp(false, errorMessage);
		}
	}

	/**
	 * Shares collect's URL and request type; only the collect-type code, 取消收藏 here and 收藏 in
	 * collect, differs between the two.
	 */
	@Override
	public CollectRingResp unCollect(String resourceId, Integer resourceType, String stat) {
		CollectRingResp resp;
		try {
			String url = ApiUrls.collectUrl();
			String json = RingApi.postJson(url, JSON.toJSONString(new CollectReq(resourceId, EnumCollectType.取消收藏.getCode(),
					resourceType, stat)));
			resp = JSON.parseObject(json, CollectRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.unCollect", e.getMessage(), e);
			// stat is what fills the error log's mobile field for this call.
			saveErrorLog(stat, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.unCollect", e.getMessage(), e);
			return new CollectRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public BaseRingResp saveUserOneKeyLog(SaveUserOneKeyLogReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.saveUserOneKeyLogUrl();
			String respJson = RingApi.postJson(url, reqJson);
			BaseRingResp resp = JSON.parseObject(respJson, BaseRingResp.class);
			normalizeError(resp);
			return new BaseRingResp(true, "成功");
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.saveUserOneKeyLog", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.saveUserOneKeyLog", e.getMessage(), e);
			return new BaseRingResp(false, errorMessage);
		}
	}

	@Override
	public QueryConfigInfoRingResp getQueryWebPayConfig(String type_id) {
		try {
			String url = ApiUrls.queryWebPayConfigUrl();
			QueryConfigReq req = new QueryConfigReq(type_id);
			String requestStr = StringUtils.toJson(req);
			String json = RingApi.postJson(url, requestStr);
			Logger.error("BizInterfaceImpl.", "getQueryWebPayConfig:" + json);

			QueryConfigInfoRingResp resp = StringUtils.fromJson(json, QueryConfigInfoRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.getQueryWebPayConfig", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.getQueryWebPayConfig", e.getMessage(), e);
			return new QueryConfigInfoRingResp(false, errorMessage);
		}
	}

	@Override
	public BaseRingResp telecomToneSub(TelecomToneSubReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.telecomToneSubUrl();
			String respJson = RingApi.postJson(url, reqJson);
			TelecomToneOrderResp resp = JSON.parseObject(respJson, TelecomToneOrderResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.telecomToneSub", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.telecomToneSub", e.getMessage(), e);
			return new TelecomToneOrderResp(false, errorMessage);
		}
	}

	/**
	 * Builds the error text and tags it with the current network type name and the given mobile,
	 * type and API label, then logs it locally. The POST happens only when type equals the code of
	 * EnumErrorLogType.其它. Every catch in this class passes the code of 接口异常, so those reports
	 * reach the server only if the two codes are equal.
	 */
	public BaseRingResp saveErrorLog(String mobile, Integer type, String api, String error, Throwable throwable) {
		try {
			String url = ApiUrls.saveErrorLogUrl();
			// A blank error becomes empty text. When a throwable is given, the message becomes the
			// error, a newline, then the stack trace string.
			String message = StringUtils.isNotBlank(error) ? error : "";
			if (throwable != null) {
				message = error + "\n" + StackTraceUtils.getStackTraceString(throwable);
			}
			String networkType = NetworkMonitor.getInstance().getNetworkTypeName();
			SaveErrorLogReq req = new SaveErrorLogReq(networkType, mobile, type, api, message);
			String reqStr = JSON.toJSONString(req);
			// 只有“其它”类型的错误日志才上报服务端
			if (type == EnumErrorLogType.其它.getCode()) {
				RingApi.postJson(url, reqStr);
			}
			Logger.warn("BizInterfaceImpl.", "保存错误日志:" + message);
			// Success is returned whether or not the POST was made, and the server's reply is
			// never read.
			return new BaseRingResp(true, "成功");
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.saveErrorLog", e.getMessage(), e);
			// This is the only path that refreshes the shared errorMessage, choosing server or
			// network text by current connectivity.
			updateErrorMessage();
			return new BaseRingResp(false, errorMessage);
		}
	}

	@Override
	public QueryUserInfoRingResp queryUserInfoByMobileForMobile(String mobile, Integer page, Integer pageSize, String type) {
		QueryUserInfoRingResp resp = null;
		try {
			String url = ApiUrls.queryUserInfoByMobileUrl();
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(new QueryUserInfoReq(mobile, page, pageSize, type)));
				resp = JSON.parseObject(json, QueryUserInfoRingResp.class);
				normalizeError(resp);
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new QueryUserInfoRingResp(false, errorMessage);
			}
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.queryUserInfoByMobileForMobile", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryUserInfoByMobileForMobile", e.getMessage(), e);
			resp = new QueryUserInfoRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public TelecomToneOrderResp telecomTonePreSub(TelecomTonePreSubReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.telecomTonePreSubUrl();
			String respJson = RingApi.postJson(url, reqJson);
			TelecomToneOrderResp resp = JSON.parseObject(respJson, TelecomToneOrderResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.telecomTonePreSub", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.telecomTonePreSub", e.getMessage(), e);
			return new TelecomToneOrderResp(false, errorMessage);
		}
	}

	@Override
	public QueryIndexListRingResp queryIndexList(boolean force_one) {
		QueryIndexListRingResp resp;
		try {
			String url = ApiUrls.queryIndexListUrl();
			if (isNetworkConnected()) {
				// The request carries a null stamp, so the server is not told about any cached
				// copy.
				QueryIndexListRingReq req = new QueryIndexListRingReq(null);
				String json = RingApi.postJson(url, JSON.toJSONString(req));
				resp = JSON.parseObject(json, QueryIndexListRingResp.class);
				normalizeError(resp);
				// The raw reply text is cached with the reply's stamp and the flag forced to 1, so
				// a message rewritten by normalizeError is not in the stored copy. A null parse
				// result makes getNow throw, and the catch turns that into a failure reply.
				writeCache(url, json, 1, resp.getNow());
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new QueryIndexListRingResp(false, errorMessage);
			}
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.query_index_list_first", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.query_index_list_first", e.getMessage(), e);
			return new QueryIndexListRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public SendSmsRingResp sendBizSms(String mobile, String orderNo, Integer smsTypes) {
		try {
			String url = ApiUrls.sendBizSmsUrl();
			SendBizSmsReq req = new SendBizSmsReq(mobile, orderNo, smsTypes);

			String reqJson = JSON.toJSONString(req);

			String respJson = RingApi.postJson(url, reqJson);
			SendSmsRingResp resp = JSON.parseObject(respJson, SendSmsRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.SendBizSmsReq", e.getMessage(), e);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.sendBizSms", e.getMessage(), e);
			return new SendSmsRingResp(false, errorMessage);
		}
	}

	@Override
	public QuerySuggestListRingResp querySuggestList(String keyword) {
		QuerySuggestListRingResp resp;
		try {
			String url = ApiUrls.querySuggestListUrl();
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(new QuerySuggestListReq(keyword)));
				resp = JSON.parseObject(json, QuerySuggestListRingResp.class);
				normalizeError(resp);
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new QuerySuggestListRingResp(false, errorMessage);
			}
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.querySuggestList", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.querySuggestList", e.getMessage(), e);
			return new QuerySuggestListRingResp(false, errorMessage);
		}
		return resp;
	}

	/**
	 * 获取彩铃验证码
	 */
	@Override
	public BaseRingResp sendSmsForSub(SendSmsForAccountReq req) {
		try {
			String requestStr = StringUtils.toJson(req);
			String sendSmsForSubUrl = ApiUrls.sendSmsForSubUrl();
			String responseStr = RingApi.postJson(sendSmsForSubUrl, requestStr);
			BaseRingResp resp = StringUtils.fromJson(responseStr, BaseRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.sendSmsForSub", e.getMessage(), e);
			// The request's mobile is recorded in the error log, as in validateLogin and
			// checkCrbtStatus.
			saveErrorLog(req.getMobile(), EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.sendSmsForSub", e.getMessage(), e);
			return new BaseRingResp(false, errorMessage);
		}
	}

	@Override
	public CreateAliOrderRingResp createContractOrder(CreateContractOrderReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.createContractOrderUrl();
			String respJson = RingApi.postJson(url, reqJson);
			CreateAliOrderRingResp resp = JSON.parseObject(respJson, CreateAliOrderRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createContractOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createContractOrder", e.getMessage(), e);
			return new CreateAliOrderRingResp(false, errorMessage);
		}
	}

	@Override
	public QueryInfoByMobileRingResp queryInfoByMobile(String mobile) {
		QueryInfoByMobileRingResp resp;
		try {
			String url = ApiUrls.queryInfoByMobileUrl();
			QueryInfoByMobileRingReq req = new QueryInfoByMobileRingReq(mobile);
			String json = RingApi.postJson(url, JSON.toJSONString(req));
			resp = JSON.parseObject(json, QueryInfoByMobileRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.query_info_by_mobile", e.getMessage(), e);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.query_info_by_mobile", e.getMessage(), e);
			return new QueryInfoByMobileRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public BaseRingResp notifyTelecomResult(NotifyTelecomResultReq req) {
		BaseRingResp resp = null;
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.notifyTelecomResultUrl();
			String json = RingApi.postJson(url, reqJson);
			resp = JSON.parseObject(json, BaseRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.openSetFirstStep", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.openSetFirstStep", e.getMessage(), e);
			// The failure reply is an OpenSetRingResp, which the BaseRingResp return type accepts.
			// Success returns a plain BaseRingResp, so the concrete class differs between the two
			// outcomes.
			return new OpenSetRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public CreateWechatOrderRingResp createWeChatOnceOrder(CreateWebPayMultiOrderReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.createWeChatOnceOrderUrl();
			String respJson = RingApi.postJson(url, reqJson);
			CreateWechatOrderRingResp resp = JSON.parseObject(respJson, CreateWechatOrderRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createWeChatOnceOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createWeChatOnceOrder", e.getMessage(), e);
			return new CreateWechatOrderRingResp(false, errorMessage);
		}
	}

	@Override
	public CollectRingResp collect(String resourceId, Integer resourceType, String stat) {
		CollectRingResp resp;
		try {
			String url = ApiUrls.collectUrl();
			String json = RingApi.postJson(url, JSON.toJSONString(new CollectReq(resourceId, EnumCollectType.收藏.getCode(), resourceType,
					stat)));
			resp = JSON.parseObject(json, CollectRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.collect", e.getMessage(), e);
			saveErrorLog(stat, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.collect", e.getMessage(), e);
			return new CollectRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public QueryWebPayMultiRingResp queryWebPayMultiList(BaseRingReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.queryWebPayMultiListUrl();
			String respJson = RingApi.postJson(url, reqJson);
			QueryWebPayMultiRingResp resp = JSON.parseObject(respJson, QueryWebPayMultiRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.queryWebPayMultiList", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryWebPayMultiList", e.getMessage(), e);
			return new QueryWebPayMultiRingResp(false, errorMessage);
		}
	}

	@Override
	public LoginRingResp login(String mobile, String userVerify) {
		LoginRingResp resp;
		try {
			String url = ApiUrls.loginUrl();
			LoginReq req = new LoginReq(mobile, userVerify);
			String json = RingApi.postJson(url, JSON.toJSONString(req));
			resp = JSON.parseObject(json, LoginRingResp.class);
			normalizeError(resp);
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.login", e.getMessage(), e);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.login", e.getMessage(), e);
			return new LoginRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public CreateAliOrderRingResp createAliSeriesOrder(CreateWebPayMultiOrderReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.createAliSeriesOrderUrl();
			String respJson = RingApi.postJson(url, reqJson);
			CreateAliOrderRingResp resp = JSON.parseObject(respJson, CreateAliOrderRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createAliSeriesOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createAliSeriesOrder", e.getMessage(), e);
			return new CreateAliOrderRingResp(false, errorMessage);
		}
	}

	@Override
	public QueryUserInfoRingResp queryUserInfo(String mobile) {
		QueryUserInfoRingResp resp = null;
		try {
			String url = ApiUrls.queryUserInfoUrl();
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(new UserQueryRingReq(mobile)));
				resp = JSON.parseObject(json, QueryUserInfoRingResp.class);
				normalizeError(resp);
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new QueryUserInfoRingResp(false, errorMessage);
			}
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.queryUserInfo", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryUserInfo", e.getMessage(), e);
			resp = new QueryUserInfoRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public CreateAliOrderRingResp createAliOnceOrder(CreateWebPayMultiOrderReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.createAliOnceOrderUrl();
			String respJson = RingApi.postJson(url, reqJson);
			CreateAliOrderRingResp resp = JSON.parseObject(respJson, CreateAliOrderRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createAliOnceOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createAliOnceOrder", e.getMessage(), e);
			return new CreateAliOrderRingResp(false, errorMessage);
		}
	}

	@Override
	public CreateWechatOrderRingResp createWechatOrder(CreateWebPayOrderReq req) {
		try {
			String url = ApiUrls.createWechatOrderUrl();
			String reqStr = JSON.toJSONString(req);
			// The request's toString output is logged at info level under webpay_from_type before
			// posting; createAliOrder and createAliRecOrder do the same.
			Logger.info("webpay_from_type", "createWechatOrder -> req: " + req.toString());

			String respJson = RingApi.postJson(url, reqStr);
			CreateWechatOrderRingResp resp = JSON.parseObject(respJson, CreateWechatOrderRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createWechatOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createWechatOrder", e.getMessage(), e);
			return new CreateWechatOrderRingResp(false, errorMessage);
		}
	}

	@Override
	public CreateAliOrderRingResp createAliOrder(CreateWebPayOrderReq req) {
		try {
			String url = ApiUrls.createAliOrderUrl();
			String reqStr = JSON.toJSONString(req);
			Logger.info("webpay_from_type", "createAliOrder -> req: " + req.toString());

			String respJson = RingApi.postJson(url, reqStr);
			CreateAliOrderRingResp resp = JSON.parseObject(respJson, CreateAliOrderRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createAliOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createAliOrder", e.getMessage(), e);
			return new CreateAliOrderRingResp(false, errorMessage);
		}
	}

	@Override
	public QueryRingChannelContentRingResp queryCollectList(String stat, int page, int pageSize) {
		QueryRingChannelContentRingResp resp = null;
		try {
			String url = ApiUrls.queryCollectListUrl();
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(new QueryCollectListRingReq(stat, page, pageSize, null)));
				resp = JSON.parseObject(json, QueryRingChannelContentRingResp.class);
				normalizeError(resp);
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new QueryRingChannelContentRingResp(false, errorMessage);
			}
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.queryCollectList", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryCollectList", e.getMessage(), e);
			resp = new QueryRingChannelContentRingResp(false, errorMessage);
		}
		return resp;
	}

	/**
	 * 查询彩铃状态
	 */
	@Override
	public CheckCrbtStatusRingResp checkCrbtStatus(CheckCrbtStatusReq req) {
		try {
			String requestStr = StringUtils.toJson(req);
			String checkCrbtStatusUrl = ApiUrls.checkCrbtStatusUrl();
			String responseStr = RingApi.postJson(checkCrbtStatusUrl, requestStr);
			CheckCrbtStatusRingResp resp = StringUtils.fromJson(responseStr, CheckCrbtStatusRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.checkCrbtStatus", e.getMessage(), e);
			// The request's mobile is recorded in the error log for this status check.
			saveErrorLog(req.getMobile(), EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.checkCrbtStatus", e.getMessage(), e);
			return new CheckCrbtStatusRingResp(false, errorMessage);
		}
	}

	@Override
	public SaveMarketDataResp saveMarketData(SaveMarketDataReq req) {
		SaveMarketDataResp resp = null;
		try {
			String url = ApiUrls.saveMarketDataUrl();
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(req));
				resp = JSON.parseObject(json, SaveMarketDataResp.class);
				normalizeError(resp);
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new SaveMarketDataResp(false, errorMessage);
			}
		} catch (Throwable e) {
			// A failure is only printed; nothing is logged through Logger or sent to saveErrorLog.
			e.printStackTrace();
			return new SaveMarketDataResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public FindMobileRingResp findMobile(FindMobileReq req) {
		FindMobileRingResp resp = null;
		try {
			String url = ApiUrls.findMobileUrl();
			if (isNetworkConnected()) {
				String json = RingApi.postJson(url, JSON.toJSONString(req));
				resp = JSON.parseObject(json, FindMobileRingResp.class);
				normalizeError(resp);
			} else {
				errorMessage = appContext.getString(R.string.networkerror);
				resp = new FindMobileRingResp(false, errorMessage);
			}
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.findMobile", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.findMobile", e.getMessage(), e);
			resp = new FindMobileRingResp(false, errorMessage);
		}
		return resp;
	}

	@Override
	public SetCrbtRingResp verifyOpen(String mobile, String code, String ufControlChannel, Integer ufClientType) {
		try {
			String reqJson = JSON.toJSONString(new VerifyOpenReq(mobile, code, ufControlChannel, ufClientType));
			String url = ApiUrls.verifyOpenUrl();

			String json = RingApi.postJson(url, reqJson);
			SetCrbtRingResp resp = JSON.parseObject(json, SetCrbtRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.verifyOpen", e.getMessage(), e);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.verifyOpen", e.getMessage(), e);
			return new SetCrbtRingResp(false, errorMessage);
		}
	}

	@Override
	public QueryCustomConfigRingResp queryCustomConfig(BaseRingReq req) {
		try {
			String url = ApiUrls.queryCustomConfigUrl();
			String respJson = RingApi.postJson(url, JSON.toJSONString(req));
			QueryCustomConfigRingResp resp = JSON.parseObject(respJson, QueryCustomConfigRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.queryCustomConfig", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.queryCustomConfig", e.getMessage(), e);
			return new QueryCustomConfigRingResp(false, errorMessage);
		}
	}

	@Override
	public BaseRingResp updateOrderStatus(UpdateOrderStatusReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.updateOrderStatusUrl();
			String respJson = RingApi.postJson(url, reqJson);
			BaseRingResp resp = JSON.parseObject(respJson, BaseRingResp.class);
			normalizeError(resp);
			return resp;
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.updateOrderStatus", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.updateOrderStatus", e.getMessage(), e);
			return new BaseRingResp(false, errorMessage);
		}
	}

	@Override
	public BaseRingResp saveLog(SaveLogReq req) {
		try {
			String reqJson = JSON.toJSONString(req);
			String url = ApiUrls.saveLogUrl();
			String respJson = RingApi.postJson(url, reqJson);
			BaseRingResp resp = JSON.parseObject(respJson, BaseRingResp.class);
			normalizeError(resp);
			// As in saveUserOneKeyLog, the parsed reply only serves to surface parse failures; a
			// fresh success reply is returned regardless of its content.
			return new BaseRingResp(true, "成功");
		} catch (Throwable e) {
			Logger.warnWithError("BizInterfaceImpl.saveLog", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.saveLog", e.getMessage(), e);
			return new BaseRingResp(false, errorMessage);
		}
	}

	@Override
	public CreateAliOrderRingResp createAliRecOrder(CreateWebPayOrderReq req) {
		// Same flow as createAliOrder, including the info log of the request, but on its own URL
		// and with the reply held in a local declared before the try.
		CreateAliOrderRingResp resp;
		try {
			String url = ApiUrls.createAliRecOrderUrl();
			String reqStr = JSON.toJSONString(req);
			Logger.info("webpay_from_type", "createAliRecOrder -> req: " + req.toString());
			String json = RingApi.postJson(url, reqStr);
			resp = JSON.parseObject(json, CreateAliOrderRingResp.class);
			normalizeError(resp);
		} catch (Exception e) {
			Logger.warnWithError("BizInterfaceImpl.createAliRecOrder", e.getMessage(), e);
			saveErrorLog(null, EnumErrorLogType.接口异常.getCode(), "BizInterfaceImpl.createAliRecOrder", e.getMessage(), e);
			return new CreateAliOrderRingResp(false, errorMessage);
		}
		return resp;
	}
}
