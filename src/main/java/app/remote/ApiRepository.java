/*
 * Wraps the app's HTTP API. The constructor builds one Retrofit client over an OkHttp stack that
 * uses the TLS settings from SslSocketFactories, connects directly with no proxy, and passes every
 * request through an interceptor callback. Every call goes through createService. Each public
 * method builds a request object and subscribes on the io scheduler. It then either hands the
 * result to the caller's callback or writes it into shared stores: PrefsStore, SpHelper, AppState,
 * UserSession or the local collection database. Responses that pass through handleResponse with
 * code "9999" trigger DomainSwitcher, and queryAppConfig adds one retry after that, guarded by
 * retryPending.
 */
package app.remote;

import bus.EventBus2;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.model.entity.ABConfigInfo;
import com.android.xiu.widget.model.entity.AppConfig;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.UserCollect;
import com.android.xiu.widget.model.entity.UserInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.BatchSaveCollectReq;
import com.android.xiu.widget.model.req.LeaveCountReq;
import com.android.xiu.widget.model.req.QueryAutoWallpaperListReq;
import com.android.xiu.widget.model.req.QueryInnerAdReq;
import com.android.xiu.widget.model.req.UserInfoReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.BatchSaveCollectResp;
import com.android.xiu.widget.model.resp.InnerAdResp;
import com.android.xiu.widget.model.resp.LeaveCountResp;
import com.android.xiu.widget.model.resp.QueryABConfigResp;
import com.android.xiu.widget.model.resp.QueryAppConfigResp;
import com.android.xiu.widget.model.resp.QueryClickAdDataResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.galmevio.client.domain.entity.User;

import app.listener.RequestCallback;
import callback.ResultCallback2;

import prefs.SpHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.session.AppState;
import app.session.UserSession;

import app.api.UserApi;
import app.api.WidgetApi;

import app.event.UserUpdatedEvent;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.ParseUtils;

import app.util2.StringUtils;
import app.util2.VideoListMapper;
import app.util2.SslSocketFactories;
import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.DomainSwitcher;

public class ApiRepository {

    /**
     * Prefix added to the log lines this class writes through Logger.
     */
    public static final String TAG = "m";
    /**
     * Fallback text passed to onError when a reply object is missing, and in queryLeaveCount also
     * on any stream error. Server-side failures pass resp.getMsg() instead.
     */
    private static String errorMessage = "请求失败";
    /**
     * Built once by initRetrofit during construction. createService dereferences it on every call,
     * so it must be set before any request method runs.
     */
    private Retrofit retrofit;
    /**
     * Shared by every queryAppConfig call on this instance. It starts true, and the first retry
     * after a domain switch clears it. Nothing sets it back, so an instance retries the app config
     * at most once in its lifetime.
     */
    private boolean retryPending = true;

    /**
     * Builds the HTTP stack at once from the application context, so the repository can be used as
     * soon as it exists. Each new instance creates its own OkHttp client and Retrofit.
     */
    public ApiRepository() {
        initRetrofit(GlobalApp.getAppContext());
    }

    /**
     * Runs two independent requests for a user. If the local collection table has rows, they are
     * mapped to UserCollect records keyed by the user's mobile and sent as one batch, and the
     * reply is used to back-fill server ids on those same Video objects. syncPreCollect is then
     * subscribed without waiting for the batch. Neither chain calls observeOn, so their observers
     * run on io threads, not the main thread. A null user does nothing.
     */
    private void syncUserCollects(final User u) {
        if (u == null) {
            return;
        }
        try {
            // A synchronous database read on the calling thread. syncUserCollectsInBackground is
            // the public entry that moves this work onto AppExecutors.
            final List<Video> videos = CollectionDatabase.getInstance().collectionDao().getAllNewestFirst();
            if (videos != null && !videos.isEmpty()) {
                // The user's mobile is attached to every record. An empty mapped list means no
                // batch request is built at all.
                List<UserCollect> ucs = VideoListMapper.toUserCollects(u.getMobile(), videos);
                if (!ucs.isEmpty()) {
                    BatchSaveCollectReq req = new BatchSaveCollectReq(ucs);
                    this
                            .createService(UserApi.class)
                            .saveCollectBatchSync(req)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BatchSaveCollectResp>() {
                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                // Each entry is "relatedId|videoId"; stores the server's id on the matching local videos
                                private static void applyCollectIds(BatchSaveCollectResp resp, List videos) {
                                    try {
                                        // Maps videoId (right of the bar) to the server's
                                        // relatedId (left of the bar). Example: "15|302" stores
                                        // 302→15. An entry with no bar, such as "15", gives a
                                        // one-element array and is skipped. If two entries share a
                                        // videoId, the later one overwrites the earlier.
                                        Map<Integer, Integer> posterIdMap = new HashMap<>(resp.getData().size());
                                        for (String collect : resp.getData()) {
                                            // split takes a regular expression, and a bare "|" is
                                            // an empty alternation that matches between every
                                            // character. The character class makes it a literal
                                            // bar.
                                            String[] arr = collect.split("[|]");
                                            if (arr.length > 1) {
                                                posterIdMap.put(ParseUtils.parseInt(arr[1]), ParseUtils.parseInt(arr[0]));
                                            }
                                        }
                                        List<Video> vl = new ArrayList<>();
                                        List<Video> vList = videos;
                                        for (Video v : vList) {
                                            // Only videos without a server id yet (relatedId 0)
                                            // are changed, so a row already linked keeps its id
                                            // even if the reply names another. Example: video 302
                                            // with relatedId 0 becomes 15, while video 303 with
                                            // relatedId 9 stays 9 whatever the reply says.
                                            if (v.getRelatedId() == 0 && posterIdMap.containsKey(v.getVideoId())) {
                                                v.setRelatedId(posterIdMap.get(v.getVideoId()));
                                                vl.add(v);
                                            }
                                        }
                                        // The database is written only when at least one local
                                        // video actually changed; REPLACE rewrites those rows by id.
                                        if (!vl.isEmpty()) {
                                            Logger.warn("kai", TAG + " -> has synced user collect videos  -> " + JSON.toJSONString(vl));
                                            CollectionDatabase.getInstance().collectionDao().insertAll(vl);
                                        }
                                    } catch (Throwable e) {
                                        // Any failure in parsing or writing is printed and
                                        // swallowed. Nothing is reported to the caller, and the
                                        // server call is not repeated.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onNext(BatchSaveCollectResp resp) {
                                    // Runs before the flag check, so a "9999" code reaches
                                    // DomainSwitcher even when the reply carries no ids.
                                    handleResponse(resp);
                                    if (resp != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                        // The write-back runs on another background thread over
                                        // the same Video list that produced the batch. It matches
                                        // rows by videoId, not by position in the reply.
                                        AppExecutors.executeInBackground(() -> applyCollectIds(resp, videos));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
                }
            }
            // Sent for every non-null user, whether or not a batch was sent, and without waiting
            // for the batch. Only its flag is logged.
            this
                    .createService(UserApi.class)
                    .syncPreCollect(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BatchSaveCollectResp>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BatchSaveCollectResp resp) {
                            handleResponse(resp);
                            if (resp != null) {
                                Logger.info("kai", TAG + " -> syncPreCollect -> " + resp.isFlag());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Throwable e) {
            // Catches failures while building either request, including the database read, so this
            // method does not throw for a non-null user.
            e.printStackTrace();
        }
    }

    /**
     * A code check with no follow-up action: DomainSwitcher receives a null callback.
     */
    private void handleResponse(BaseResp resp) {
        handleResponseWithCallback(resp, null);
    }

    /**
     * Only a non-null response whose code equals "9999" calls DomainSwitcher.switchUrl, passing
     * the callback through. queryAppConfig relies on this to retry. Any other code or a null
     * response does nothing, and an exception from switchUrl is printed, not propagated.
     */
    private void handleResponseWithCallback(BaseResp resp, ResultCallback2<String> callback) {
        try {
            if (resp != null && "9999".equals(resp.getCode())) {
                DomainSwitcher.switchUrl(callback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a service proxy from the shared Retrofit instance on every call. All requests
     * therefore share one OkHttp client, its timeouts and its interceptor.
     */
    private <T> T createService(Class<T> type) {
        return retrofit.create(type);
    }

    /**
     * Connect and read timeouts are 30 s each and writes time out after 10 s. The returned this is
     * not used by the constructor; the effect is the assignment to the retrofit field.
     */
    private ApiRepository initRetrofit(Context ctx) {
            final SSLSocketFactory ssl = SslSocketFactories.createPinnedSocketFactory(0);
            final HostnameVerifier hv = SslSocketFactories.hostnameVerifier();
            final app.http.HttpInterceptorCallback httpInterceptor = new app.session.UserAgentInterceptor(ctx);
            // retryOnConnectionFailure(false) makes a dropped connection reach onError instead of
            // being retried silently. followSslRedirects(false) stops redirects that switch
            // between http and https. The fixed NO_PROXY and the selector below both force direct
            // connections, so device proxy settings are ignored.
            OkHttpClient httpClient = new OkHttpClient
                    .Builder()
                    .sslSocketFactory(ssl, SslSocketFactories.trustManager())
                    .hostnameVerifier(hv)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .followSslRedirects(false)
                    .proxy(Proxy.NO_PROXY)
                    .proxySelector(new ProxySelector() {
                        @Override
                        public List<Proxy> select(URI uri) {
                            // Every URI maps to a direct connection, whatever the system selector
                            // would choose.
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress sa, IOException ex) {
                        }
                    })
                    .addInterceptor(chain -> interceptRequest(httpInterceptor, chain))
                    .build();
            // The base URL is fixed here for every service. The RxJava2 adapter makes service
            // methods return Observables, and Gson converts the request and response bodies.
            // fastjson's JSON is used only for log output.
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl("https://api.example:4443")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        return this;
    }

    /**
     * Lets the interceptor callback rewrite or replace the outgoing request. Whatever it returns
     * is what chain.proceed sends, so headers added there apply to every API call.
     */
    private static Response interceptRequest(app.http.HttpInterceptorCallback httpInterceptorCallback, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request = httpInterceptorCallback.onHttpRequestBefore(chain, request);
        return chain.proceed(request);
    }

    /**
     * Fetches one page of 20 videos, with page passed through unchanged. Success needs flag true
     * and non-null data. Anything else is sent to onError as a bare Throwable, whose message is
     * null, so callback.onError receives null. Both outcomes reach the callback on the main
     * thread, and a null callback silently drops them.
     */
    public void queryAutoHotVideos(int page, final RequestCallback<QueryVideoResp> callback) {
        try {
            Logger.info("kai", TAG + " -> queryAutoHotVideo : " + page);
            this
                    .createService(WidgetApi.class)
                    .queryVideosByCategoryV2(new QueryAutoWallpaperListReq(page, 20, 0))
                    .subscribeOn(Schedulers.io()) // 指定即在子线程发起网络请求，不阻碍主线程
                    .doOnSubscribe(ApiRepository::onHotVideosSubscribe)
                    .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                    .subscribe(new Observer<QueryVideoResp>() {
                        public void onNext(QueryVideoResp classify) {
                            try {
                                if (classify != null && classify.isFlag() && classify.getData() != null) {
                                    Logger.info("kai", TAG + "queryAutoHotVideo");
                                    if (callback != null) {
                                        callback.onSuccess(classify);
                                    }
                                } else {
                                    // Calls this observer's own onError directly. The stream
                                    // itself still completes normally.
                                    this.onError(new Throwable());
                                }
                            } catch (Throwable e) {
                                // An exception thrown by callback.onSuccess is printed here and is
                                // never turned into an onError call.
                                e.printStackTrace();
                            }
                        }

                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }

                        public void onComplete() {
                        }

                        public void onSubscribe(Disposable d) {
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onHotVideosSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Fetches the click ad data and persists its fields on the main thread. Nothing is returned,
     * and errors are only printed.
     */
    public void queryClickAdData() {
        try {
            this
                    .createService(WidgetApi.class)
                    .queryClickData(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(ApiRepository::onClickAdSubscribe)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryClickAdDataResp>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(QueryClickAdDataResp resp) {
                            try {
                                if (resp != null && resp.isFlag() && resp.getData() != null) {
                                    Logger.info("kai", TAG + "queryClickAdData -> " + JSON.toJSONString(resp.getData()));
                                    // String fields are written only when non-blank, so a blank
                                    // value keeps whatever was stored earlier. A non-blank account
                                    // id also sets from_feed_channel to true, and this method
                                    // never sets it back to false.
                                    if (StringUtils.isNotBlank(resp.getData().getAccount_id())) {
                                        PrefsStore.getInstance().putString("tt_account_id", resp.getData().getAccount_id());
                                        SpHelper.putBoolean("from_feed_channel", true);
                                    }
                                    if (StringUtils.isNotBlank(resp.getData().getAid())) {
                                        PrefsStore.getInstance().putString("tt_ad_id", resp.getData().getAid());
                                    }
                                    if (StringUtils.isNotBlank(resp.getData().getVideo_id())) {
                                        PrefsStore.getInstance().putString("tt_video_id", resp.getData().getVideo_id());
                                    }
                                    if (StringUtils.isNotBlank(resp.getData().getAdv_channel())) {
                                        PrefsStore.getInstance().putString("tt_channel", resp.getData().getAdv_channel());
                                    }
                                    // The three int fields are written on every successful reply,
                                    // so they always overwrite earlier values, even with whatever
                                    // default the reply holds.
                                    PrefsStore.getInstance().putInt("tt_ability_type", resp.getData().getAbility_type());
                                    PrefsStore.getInstance().putInt("tt_ability_id", resp.getData().getAbility_id());
                                    PrefsStore.getInstance().putInt("tt_columns_id", resp.getData().getColumns_id());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onClickAdSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * type and index go unchanged into QueryInnerAdReq. The callback contract matches
     * queryAutoHotVideos: flag true with data calls onSuccess, and anything else calls onError
     * with a null message, both on the main thread.
     */
    public void queryInnerAd(int type, int index, final RequestCallback<InnerAdResp> callback) {
        try {
            Logger.info("kai", TAG + " -> queryInnerAdvertise");
            this
                    .createService(WidgetApi.class)
                    .queryInnerAdv(new QueryInnerAdReq(type, index))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(ApiRepository::onInnerAdSubscribe)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<InnerAdResp>() {
                        public void onNext(InnerAdResp classify) {
                            try {
                                if (classify != null && classify.isFlag() && classify.getData() != null) {
                                    Logger.info("kai", TAG + "queryAutoHotVideo");
                                    if (callback != null) {
                                        callback.onSuccess(classify);
                                    }
                                } else {
                                    this.onError(new Throwable());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }

                        public void onComplete() {
                        }

                        public void onSubscribe(Disposable d) {
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onInnerAdSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Requests page `page` of 20 collected items, limited to the type value of
     * EnumCollectQueryType.视频. Replies follow the same callback contract as queryAutoHotVideos,
     * including a null error message for rejected replies.
     */
    public void queryCollectedVideos(int page, final RequestCallback<QueryVideoResp> callback) {
        try {
            VideoPageReq req = new VideoPageReq(page, 20);
            Logger.info("kai", TAG + " -> doQueryCollectedVideos : " + page);
            req.setVideoType(EnumCollectQueryType.视频.getValue());
            this
                    .createService(UserApi.class)
                    .queryCollectPage(req)
                    .subscribeOn(Schedulers.io()) // 指定即在子线程发起网络请求，不阻碍主线程
                    .doOnSubscribe(ApiRepository::onCollectedVideosSubscribe)
                    .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                    .subscribe(new Observer<QueryVideoResp>() {
                        public void onNext(QueryVideoResp classify) {
                            try {
                                if (classify != null && classify.isFlag() && classify.getData() != null) {
                                    Logger.info("kai", TAG + "doQueryCollectedVideos");
                                    if (callback != null) {
                                        callback.onSuccess(classify);
                                    }
                                } else {
                                    this.onError(new Throwable());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }

                        public void onComplete() {
                        }

                        public void onSubscribe(Disposable d) {
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onCollectedVideosSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Copies the AB config list into the AppState singleton on the main thread. Unlike most
     * methods here, building the chain is not wrapped in try, so an exception raised there
     * propagates to the caller.
     */
    public void syncAbConfig() {
        this
                .createService(WidgetApi.class)
                .queryAbConfig(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(ApiRepository::onAbConfigSubscribe)
                .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                .subscribe(new Observer<QueryABConfigResp>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryABConfigResp resp) {
                        try {
                            // Runs before the flag check, so a "9999" code is acted on even for a
                            // failed reply.
                            handleResponse(resp);
                            if (resp != null && resp.isFlag() && resp.getData() != null) {
                                if (!resp.getData().isEmpty()) {
                                    Logger.info("kai", TAG + " -> ab_config_info: " + JSON.toJSONString(resp));
                                    // Field names match case-insensitively, and each known name
                                    // maps to exactly one AppState setter. Unknown names are
                                    // ignored, and a repeated name leaves the last value. Example:
                                    // field_name "GUIDE_STYLE" with value v calls
                                    // setSourceIndex(v).
                                    for (ABConfigInfo ab : resp.getData()) {
                                        if ("welfare_page_style_new".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setPayPrice(ab.getValue());
                                        } else if ("webpay_type_order".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setOrderCount(ab.getValue());
                                        } else if ("detail_meal_enter".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setPayRetryCount(ab.getValue());
                                        } else if ("guide_style".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setSourceIndex(ab.getValue());
                                        } else if ("show_mobile_order_page".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setAgeGroup(ab.getValue());
                                        } else if ("first_enter_detail".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setPayCount(ab.getValue());
                                        } else if ("welfare_page_type".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setWelfarePageType(ab.getValue());
                                        } else if ("welfare_order_type".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setRetryCount(ab.getValue());
                                        } else if ("force_guide_flow".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setPayFlowCode(ab.getValue());
                                        } else if ("show_splash_order".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setPayAttempt(ab.getValue());
                                        } else if ("live_wp_show_style".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setOrderStatus(ab.getValue());
                                        } else if ("set_desk_hd_pop".equalsIgnoreCase(ab.getField_name())) {
                                            AppState.getInstance().setPayMode(ab.getValue());
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private static void onAbConfigSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Sends the current VIP state from DeviceInfo. The reply's flag is only logged, and errors are
     * only printed.
     */
    public void reportFreeCount() {
        try {
            this
                    .createService(WidgetApi.class)
                    .reportFreeCount(new LeaveCountReq(DeviceInfo.isVip()))
                    .subscribeOn(Schedulers.io()) // 指定即在子线程发起网络请求，不阻碍主线程
                    .doOnSubscribe(ApiRepository::onFreeCountSubscribe)
                    .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                    .subscribe(new Observer<BaseResp>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResp resp) {
                            Logger.info("kai", " reportFreeCount : " + resp.isFlag());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onFreeCountSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Returns the remaining count. Flag true with data calls onSuccess, and flag true with null
     * data calls nothing. Flag false passes the server message, while a null reply or any stream
     * error passes errorMessage. The callback is used without a null check, so callers must supply
     * one.
     */
    public void queryLeaveCount(final RequestCallback<LeaveCount> callback) {
        try {
            this
                    .createService(WidgetApi.class)
                    .queryLeaveCount(new LeaveCountReq(DeviceInfo.isVip()))
                    .subscribeOn(Schedulers.io()) // 指定即在子线程发起网络请求，不阻碍主线程
                    .doOnSubscribe(ApiRepository::onLeaveCountSubscribe)
                    .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                    .subscribe(new Observer<LeaveCountResp>() {
                        public void onNext(LeaveCountResp classify) {
                            try {
                                if (classify != null) {
                                    if (classify.isFlag()) {
                                        if (classify.getData() != null) {
                                            callback.onSuccess(classify.getData());
                                        }
                                    } else {
                                        callback.onError(classify.getMsg());
                                    }
                                } else {
                                    callback.onError(errorMessage);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        public void onError(Throwable e) {
                            callback.onError(errorMessage);
                        }

                        public void onComplete() {
                        }

                        public void onSubscribe(Disposable d) {
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onLeaveCountSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Posts the given request to queryLocationInfo and casts the reply's data to String for
     * onSuccess, so the cast fails on a non-string payload. Flag false passes the server message,
     * a null reply passes errorMessage, and a stream error passes the exception's message. There
     * is no outer try around building the chain.
     */
    public void queryStringConfig(BaseReq req, final RequestCallback<String> callback) {
        this
                .createService(UserApi.class)
                .queryLocationInfo(req)
                .subscribeOn(Schedulers.io()) // 指定即在子线程发起网络请求，不阻碍主线程
                .doOnSubscribe(ApiRepository::onStringConfigSubscribe)
                .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        handleResponse(resp);
                        if (resp != null) {
                            if (resp.isFlag()) {
                                if (resp.getData() != null) {
                                    callback.onSuccess((String) resp.getData());
                                }
                            } else {
                                callback.onError(resp.getMsg());
                            }
                        } else {
                            callback.onError(errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                        e.printStackTrace();
                    }
                });
    }

    private static void onStringConfigSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Refreshes the session user without an event or a callback.
     */
    public void refreshUserInfo(User user) {
        refreshUserInfoCore(user, false, null);
    }

    /**
     * resultCallback is called with true only when the returned info is stored.
     */
    public void refreshUserInfoWithCallback(User user, ResultCallback2<Boolean> resultCallback) {
        refreshUserInfoCore(user, false, resultCallback);
    }

    /**
     * With notify true, a successful update posts UserUpdatedEvent instead of calling back.
     */
    public void refreshUserInfoAndNotify(User user, boolean notify) {
        refreshUserInfoCore(user, notify, null);
    }

    /**
     * Fetches info for `user` and stores it in UserSession only if the returned mobile equals the
     * requested user's mobile. TextUtils.equals treats two nulls as equal. A null user, a false
     * flag, null data or a mismatched mobile leaves the session unchanged. Stream errors are only
     * printed.
     */
    public void refreshUserInfoCore(User user, boolean notify, final ResultCallback2<Boolean> callback) {
        if (user == null) {
            return;
        }
        try {
            UserInfoReq req = new UserInfoReq(user);
            this
                    .createService(UserApi.class)
                    .queryUserInfo(req)
                    .subscribeOn(Schedulers.io()) // 指定即在子线程发起网络请求，不阻碍主线程
                    .doOnSubscribe(ApiRepository::onUserInfoSubscribe)
                    .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                    .subscribe(new Observer<BaseResp<UserInfo>>() {
                        public void onNext(BaseResp<UserInfo> classify) {
                            try {
                                handleResponse(classify);
                                if (classify != null && classify.isFlag()) {
                                    UserInfo userInfo = classify.getData();
                                    if (userInfo != null && TextUtils.equals(user.getMobile(), userInfo.getMobile())) {
                                        Logger.info("获取用户信息", "用户信息：" + userInfo.toString());
                                        UserSession.getInstance().setUserInfo(userInfo);
                                        // With notify set, a UserUpdatedEvent is posted and the
                                        // callback is skipped. The callback only ever receives
                                        // true; failures and mismatches never call it.
                                        if (notify) {
                                            EventBus2.getInstance().post(new UserUpdatedEvent());
                                        } else if (callback != null) {
                                            callback.onResult(true);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        public void onComplete() {
                        }

                        public void onSubscribe(Disposable d) {
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onUserInfoSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Fetches the app config. A "9999" reply hands retryAppConfig to DomainSwitcher, and the
     * normal outcome handling still runs after it. So one reply can both start a retry and call
     * callback.onError when its flag is false. callback is used without a null check.
     */
    public void queryAppConfig(final RequestCallback<AppConfig> callback) {
        try {
            this
                    .createService(WidgetApi.class)
                    .queryConfigInfo(new BaseReq())
                    .subscribeOn(Schedulers.io()) // 指定即在子线程发起网络请求，不阻碍主线程
                    .doOnSubscribe(ApiRepository::onAppConfigSubscribe)
                    .observeOn(AndroidSchedulers.mainThread()) // 指定即在主线程执行订阅后续逻辑，从而可以跟View数据交互
                    .subscribe(new Observer<QueryAppConfigResp>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(QueryAppConfigResp resp) {
                            try {
                                // Inside the lambda, this is the anonymous Observer, so
                                // retryAppConfig resolves to the observer's method below. The
                                // message argument is not used by it.
                                handleResponseWithCallback(resp, message -> this.retryAppConfig(callback, message));
                                if (resp != null) {
                                    if (resp.isFlag()) {
                                        if (resp.getData() != null) {
                                            callback.onSuccess(resp.getData());
                                        }
                                    } else {
                                        callback.onError(resp.getMsg());
                                    }
                                } else {
                                    callback.onError(errorMessage);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stream errors are only printed; the caller's callback hears nothing
                            // in this case.
                            e.printStackTrace();
                        }

                        // Re-queries once after the domain has been switched
                        private void retryAppConfig(final RequestCallback<AppConfig> callback, String message) {
                            // retryPending is the outer ApiRepository field. It is cleared right
                            // after the retry starts and never reset, so later "9999" replies on
                            // this instance still switch domains but do not query again.
                            if (retryPending) {
                                queryAppConfig(callback);
                                retryPending = false;
                            }
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onAppConfigSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Entry point for collection sync. It hands syncUserCollects to
     * AppExecutors.executeInBackground, so the synchronous database read and request setup run
     * there instead of on the caller's thread.
     */
    public void syncUserCollectsInBackground(User user) {
        AppExecutors.executeInBackground(() -> syncUserCollects(user));
    }
}
