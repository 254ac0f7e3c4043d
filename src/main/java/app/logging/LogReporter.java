/*
 * Builds analytics, pay-flow, charge, A/B-test, personalized and user-action log requests and
 * posts them through one Retrofit client, fire-and-forget on the RxJava io scheduler. Callers fill
 * a LogSaveReq through LogBuilder, whose dispatch stamps the current event path, drops repeats
 * inside a time window and hands the request to saveLog. saveLog chooses an endpoint from the tab
 * source, column id or path and, for set, download and collect paths, also emits pay-flow events
 * through savePayFlow. The event path lives in two static StringBuilders that setPath, setEvPath,
 * the reset methods and popPage replace, so it is shared by every builder. init must run before
 * any upload, because every call goes through the retrofit field it sets.
 */
package app.logging;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.model.req.ABTestLogSaveReq;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.model.req.LogSaveReq;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.UploadFileResp;
import com.de.bzwidget.wallpager.WallpaperUtil;

import callback.ResultCallback2;

import app.net.NetworkFallback;

import app.device.RomUtils;

import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.UserAgentInterceptor;

import app.api.LogApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.StringUtils;

import app.util2.SslSocketFactories;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.http.HttpInterceptorCallback;

/**
 * 日志上报核心类
 * 封装日志相关的 API 调用
 */
public class LogReporter {

    /**
     * Used as the log tag and as a prefix in messages from this class and its builder.
     */
    public static final String TAG = "b";

    /**
     * Both client and retrofit are set only by init; until then they are null, and createService
     * or the retrofit guards stop uploads.
     */
    private OkHttpClient client;
    private Retrofit retrofit;
    /**
     * Charge log read from preferences by saveChargeLog; the io-side onSubscribe callback reads
     * the field, so it holds the most recent attempt.
     */
    private ChargeLogReq chargeLog;
    /**
     * Last charge log that was uploaded, read back from preferences so shouldUploadCharge can
     * compare against it.
     */
    private ChargeLogReq lastChargeLog;
    /**
     * Held only for callers to read back through getPrefix; nothing in this class uses it when
     * building a request.
     */
    private String prefix;
    private StringBuilder detailBuilder;

    /**
     * Current page event path, such as ev.columns.detail; static, so every LogBuilder and the
     * singleton read and replace the same value.
     */
    private static StringBuilder evPathBuilder = new StringBuilder();
    /**
     * Working copy of evPathBuilder that appendPath extends; resolveEvPath prefers it whenever it
     * is non-empty, so extra segments apply until a setter or reset copies the base path back.
     */
    private static StringBuilder evPathBackup = new StringBuilder();

    /**
     * Fluent builder for one LogSaveReq; each setter writes one field and returns this, and send
     * or sendDelayed ends the chain by running dispatch.
     */
    public static class LogBuilder {
        private LogReporter reporter;
        private LogSaveReq request;

        public LogBuilder(LogReporter reporter) {
            // Any failure while reading the user flags is printed and swallowed; if the request
            // object was not created, every setter and dispatch become no-ops through their null
            // checks.
            try {
                this.reporter = reporter;
                this.request = new LogSaveReq();
                // Captures new-user, second-day, seven-day and helper-installed flags at build
                // time, so a builder kept alive reports the values from when it was created.
                request.setNew_user(GuideConfigStore.getInstance().isGuideLoaded());
                request.setSecond_day_user(DeviceInfo.getInstance().checkSecondDay());
                request.setSeven_day_user(DeviceInfo.getInstance().checkSevenDay());
                //是否安装桌面助手
                request.setInstall_helper(WallpaperUtil.hasInstalledHelper());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        public LogBuilder keywordId(int id) {
            if (request != null) {
                request.setKeyword_id(id);
            }
            return this;
        }

        public LogBuilder pushId(int id) {
            if (request != null) {
                request.setPush_id(id);
            }
            return this;
        }

        /**
         * Writes the same type field as kind, so whichever of the two runs last wins.
         */
        public LogBuilder type(int type) {
            if (request != null) {
                request.setType(type);
            }
            return this;
        }

        public LogBuilder orderFrom(int orderFrom) {
            if (request != null) {
                request.setOrderFrom(orderFrom);
            }
            return this;
        }

        public LogBuilder pcolumnsId(int id) {
            if (request != null) {
                request.setPcolumns_id(id);
            }
            return this;
        }

        public LogBuilder position(int position) {
            if (request != null) {
                request.setPosition(position);
            }
            return this;
        }

        public LogBuilder productionType(int id) {
            if (request != null) {
                request.setProduction_type(id);
            }
            return this;
        }

        public LogBuilder publish(boolean ispublish) {
            if (request != null) {
                request.setPublish(ispublish);
            }
            return this;
        }

        public LogBuilder publishStatus(int status) {
            if (request != null) {
                request.setPublish_status(status);
            }
            return this;
        }

        public LogBuilder rankId(int id) {
            if (request != null) {
                request.setRank_id(id);
            }
            return this;
        }

        public LogBuilder repeatCount(int count) {
            if (request != null) {
                request.setRepeat_count(count);
            }
            return this;
        }

        public LogBuilder searchFrom(int form) {
            if (request != null) {
                request.setSearch_from(form);
            }
            return this;
        }

        public LogBuilder secondColumnsId(int id) {
            if (request != null) {
                request.setSecond_columns_id(id);
            }
            return this;
        }

        public LogBuilder setTypeValue(int type) {
            if (request != null) {
                request.setSetType(type);
            }
            return this;
        }

        public LogBuilder setStatus(int status) {
            if (request != null) {
                request.setSet_status(status);
            }
            return this;
        }

        public LogBuilder source(int source) {
            if (request != null) {
                request.setSource(source);
            }
            return this;
        }

        public LogBuilder themeId(int id) {
            if (request != null) {
                request.setTheme_id(id);
            }
            return this;
        }

        public LogBuilder topic(String topic) {
            if (request != null) {
                request.setTopic(topic);
            }
            return this;
        }

        /**
         * Same field as type(int); kept as a second name for callers.
         */
        public LogBuilder kind(int type) {
            if (request != null) {
                request.setType(type);
            }
            return this;
        }

        public LogBuilder unOpenPermission(String permission) {
            if (request != null) {
                request.setUnOpen_permission(permission);
            }
            return this;
        }

        public LogBuilder urlType(String urlType) {
            if (request != null) {
                request.setUrlType(urlType);
            }
            return this;
        }

        /**
         * video must not be null, since its getters run without a check; exactly one of the four
         * id branches is chosen, in priority order push, guide, diversion, normal.
         */
        public LogBuilder video(Video video) {
            if (request != null) {
                request.setVideo_name(video.getName());
                request.setCreator(video.getCreator());
                request.setCategory(video.getCategory());
                request.setBiz_type(video.getBizType());
                request.setDuration(video.getPlayDuration());
                // A positive notify message id wins over every other kind; the other three ids are
                // zeroed so only the push id carries a value.
                if (video.getNotifyMsgId() > 0) {
                    //push推送素材
                    request.setPush_id(video.getNotifyMsgId());
                    request.setVideo_id(0);
                    request.setGuideId(0);
                    request.setDiversionId(0);
                } else if (video.getGuideType() != 0) {
                    //引导视频素材或引导视频导流素材
                    request.setGuideId(video.getGuideVideoId());
                    request.setVideo_id(0);
                    request.setDiversionId(0);
                    request.setPush_id(0);
                } else if (video.getVideoType() == EnumVideoType.导流视频.getValue()) {
                    //今日主推视频导流素材
                    request.setDiversionId(video.getId());
                    request.setVideo_id(0);
                    request.setGuideId(0);
                    request.setPush_id(0);
                } else {
                    //普通视频素材
                    request.setVideo_id(video.getId());
                    request.setGuideId(0);
                    request.setDiversionId(0);
                    request.setPush_id(0);
                }
            }
            return this;
        }

        /**
         * Puts the same id into both push_id and video_id and clears guide and diversion, unlike
         * video(), which keeps these ids mutually exclusive.
         */
        public LogBuilder pushAndVideo(int id) {
            if (request != null) {
                request.setPush_id(id);
                request.setVideo_id(id);
                request.setGuideId(0);
                request.setDiversionId(0);
            }
            return this;
        }

        /**
         * Appends one segment to the shared working path. If the working path is empty it is first
         * seeded from evPathBuilder, so with a base ev.columns.detail, appendPath("share") yields
         * ev.columns.detail.share. Further calls keep appending until syncPathBuilder, reset,
         * setPath or another path setter copies the base back. A null or empty segment adds
         * nothing.
         */
        public LogBuilder appendPath(String path) {
            if (TextUtils.isEmpty(evPathBackup.toString())) {
                evPathBackup = new StringBuilder(evPathBuilder);
            }
            if (!TextUtils.isEmpty(path)) {
                evPathBackup.append(".").append(path);
            }
            return this;
        }

        /**
         * Discards appended segments by copying the base path into the working path; later
         * builders see the base path again.
         */
        public LogBuilder syncPathBuilder() {
            evPathBackup = new StringBuilder(evPathBuilder);
            return this;
        }

        public LogBuilder self() {
            return this;
        }

        /**
         * Same effect as syncPathBuilder, offered for fluent chains.
         */
        public LogBuilder reset() {
            syncPathBuilder();
            return this;
        }

        /**
         * Sends with no URL type override and a 1000 ms duplicate window.
         */
        public void send() {
            dispatch("", 1000, request);
        }

        /**
         * delay is the duplicate window in milliseconds, and a non-empty urlType replaces the
         * request's URL type before sending.
         */
        public void sendDelayed(String urlType, int delay) {
            dispatch(urlType, delay, request);
        }

        /**
         * Stamps the resolved path, filters repeats and hands the request to saveLog. The path is
         * resolved from the URL type already on the request, before the urlType argument is
         * applied, so an override does not change which path is chosen.
         */
        public void dispatch(String urlType, int delay, LogSaveReq request) {
            if (this.request == null) {
                // not init
                return;
            }
            if (this.request == null) {
                return;
            }
            //这段代码保证path更改生效
            String evPath = reporter.resolveEvPath(this.request.getUrlType());
            this.request.setEvPath(evPath);
            // The duplicate key combines the request's own key with the resolved path, so the same
            // event on two pages counts separately.
            String key = this.request.getKey() + evPath;
            if (!TextUtils.isEmpty(urlType)) {
                this.request.setUrlType(urlType);
            }
            // User-setting logs get the URL type added to their key and are never throttled.
            boolean isSaveUserLog = TextUtils.equals(this.request.getUrlType(), "save_user_set_log"); // 用户设置日志键值单独处理
            if (isSaveUserLog) {
                key = key + this.request.getUrlType();
            }
            // Throttling is skipped for user-setting logs and for set actions with a positive set
            // status, so progress and success reports of a set action are never dropped.
            if (!TextUtils.isEmpty(key) && !isSaveUserLog && !(evPath.contains(".set_") && this.request.getSet_status() > 0)) {// 属于设置类型操作的不做短时间内过滤
                // The map is created lazily on the first throttled send, and that first send is
                // recorded right away.
                if (recentLogTimes != null) {
                    if (recentLogTimes.containsKey(key)) {
                        long last = recentLogTimes.get(key);
                        // A repeat inside the window is dropped. With delay 1000, a second
                        // identical send 400 ms later returns here, and one 1200 ms later goes
                        // through and refreshes the timestamp.
                        if (System.currentTimeMillis() - last < delay) {
                            Logger.info(TAG, "LogSaveReq failed -> " + request.toString());
                            int borrow = 40;
                            // The map is emptied only on a dropped repeat when it holds more than
                            // 40 keys, which caps its growth.
                            if (recentLogTimes.size() > borrow) {
                                recentLogTimes.clear();
                            }
                            return;
                        }
                    }
                } else {
                    recentLogTimes = new WeakHashMap<>();
                }
                // The timestamp is stored only for sends that pass, so the window is measured from
                // the last accepted send.
                recentLogTimes.put(key, System.currentTimeMillis());
            }
            // 设置用户id
            String uid = DeviceInfo.getInstance().getUid();
            this.request.setUid(uid);
            // 记下操作时间
            this.request.setOperate_time(System.currentTimeMillis());
            // Requests with no action are reported as clicks.
            if (TextUtils.isEmpty(this.request.getAction())) {
                this.request.setAction("action_click");
            }
            reporter.saveLog(request);
        }

        public LogBuilder action(String action) {
            if (request != null) {
                request.setAction(action);
            }
            return this;
        }

        public LogBuilder amuseId(int id) {
            if (request != null) {
                request.setAmuse_id(id);
            }
            return this;
        }

        public LogBuilder amuseLocation(int location) {
            if (request != null) {
                request.setAmuse_location(location);
            }
            return this;
        }

        /**
         * path must not be null. It replaces the base path and resets the working copy, dropping
         * appended segments; "columns.detail" becomes ev.columns.detail, while a path already
         * starting with ev. is kept as is.
         */
        public LogBuilder setPath(String path) {
            evPathBuilder = new StringBuilder();
            if (!path.startsWith("ev.")) {
                evPathBuilder.append("ev.");
            }
            evPathBuilder.append(path);
            evPathBackup = new StringBuilder(evPathBuilder);
            return this;
        }

        public LogBuilder columnsId(int columnsId) {
            if (request != null) {
                request.setColumns_id(columnsId);
            }
            return this;
        }

        public LogBuilder compilationId(int compilationId) {
            if (request != null) {
                request.setCompilation_id(compilationId);
            }
            return this;
        }

        public LogBuilder fpCount(int fpCount) {
            if (request != null) {
                request.setFpCount(fpCount);
            }
            return this;
        }

        public LogBuilder creator(String creator) {
            if (request != null) {
                request.setCreator(creator);
            }
            return this;
        }

        public LogBuilder duration(int duration) {
            if (request != null) {
                request.setDuration(duration);
            }
            return this;
        }

        public LogBuilder enterId(int entery) {
            if (request != null) {
                request.setEnter_id(entery);
            }
            return this;
        }

        public LogBuilder failureReason(String reason) {
            if (request != null) {
                request.setFailure_reason(reason);
            }
            return this;
        }

        public LogBuilder firstSet(boolean firstSet) {
            if (request != null) {
                request.setFirst_set(firstSet);
            }
            return this;
        }

        /**
         * 表示 资源是否存在
         */
        public LogBuilder hasResult(boolean hasResult) {
            if (request != null) {
                request.setHasResult(hasResult);
            }
            return this;
        }

        public LogBuilder hotColumnsId(int hotColumnsId) {
            if (request != null) {
                request.setHotColumns_id(hotColumnsId);
            }
            return this;
        }

        public LogBuilder hotPosition(int hotPosition) {
            if (request != null) {
                request.setHotPosition(hotPosition);
            }
            return this;
        }

        public LogBuilder firstDownload(boolean firstDownload) {
            if (request != null) {
                request.setFirstDownload(firstDownload);
            }
            return this;
        }

        public LogBuilder guideVideo(boolean isGuideVideo) {
            if (request != null) {
                request.setIsGuideVideo(isGuideVideo);
            }
            return this;
        }

        public LogBuilder hot(boolean hot) {
            if (request != null) {
                request.setHot(hot);
            }
            return this;
        }

        public LogBuilder keyword(String keyword) {
            if (request != null) {
                request.setKeyword(keyword);
            }
            return this;
        }
    }

    /**
     * 单例模式
     */
    private static class SingletonHolder {
        /**
         * Created when the holder class is first loaded, that is on the first getInstance call;
         * class loading makes that creation happen once even across threads.
         */
        private static LogReporter instance = new LogReporter();

        static LogReporter getInstance() {
            return instance;
        }
    }

    public static LogReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    private LogReporter() {
    }

    /**
     * Must run before any upload, because createService needs retrofit. Calling it again replaces
     * the client and retrofit; services created earlier keep the old ones.
     */
    public LogReporter init(Context context) {
        SSLSocketFactory sslSocketFactory = SslSocketFactories.createPinnedSocketFactory(0x00000001);
        HostnameVerifier hostnameVerifier = SslSocketFactories.hostnameVerifier();

        HttpInterceptorCallback interceptor = new UserAgentInterceptor(context);
        // Timeouts of 15 s to connect and 20 s to read and write. Connection retries and HTTPS
        // redirects are turned off, and both proxy and proxySelector return NO_PROXY, so requests
        // always go direct.
        client = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, SslSocketFactories.trustManager())
                .hostnameVerifier(hostnameVerifier)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followSslRedirects(false)
                .proxy(Proxy.NO_PROXY)
                .proxySelector(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    // Connection failures through the selector are ignored, since it only ever
                    // offers a direct connection.
                    @Override
                    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
                    }
                })
                .addInterceptor(chain -> proceedWithFallback(interceptor, chain))
                .build();
        // The Rx adapter lets LogApi methods return Observable, and the Gson converter serializes
        // the request objects as bodies.
        retrofit = new Retrofit.Builder().client(client)
                .baseUrl("https://api.example:4443")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * 通用接口都放在这里做上报
     */
    public void saveLog(LogSaveReq req) {
        // Chooses an endpoint for the request, subscribes on io without waiting, then derives
        // pay-flow events from the path. Any throw, including a null path or retrofit before init,
        // is logged and swallowed, so logging never breaks the caller.
        try {
            Observable<BaseResp> observable = null;
            String evpath = req.getEvPath();
            // Ringtone-tab logs go to the bell endpoint, and their ev.columns segment is renamed
            // to ev.bell_columns; the request body is converted by transfrom first.
            if (req.getSource() == EnumTabType.铃声来电秀.getValue()) {
                req.setEvPath(evpath.replace("ev.columns", "ev.bell_columns"));
                observable = createService(LogApi.class).saveBellLog(req.transfrom(req));
            } else {
                // Any of these wallpaper-related column ids sends to the wallpaper endpoint, with
                // ev.columns renamed to ev.wp_columns, say ev.columns.detail becoming
                // ev.wp_columns.detail.
                if (req.getPcolumns_id() == EnumTabType.动态壁纸.getValue()
                        || req.getPcolumns_id() == EnumTabType.静态壁纸.getValue()
                        || req.getPcolumns_id() == EnumTabType.重力壁纸.getValue()
                        || req.getPcolumns_id() == EnumTabType.热榜.getValue() ||
                        req.getPcolumns_id() == EnumTabType.趣味.getValue()
                        || req.getPcolumns_id() == EnumTabType.分类.getValue()
                        || req.getPcolumns_id() == EnumTabType.头像.getValue()
                        || req.getPcolumns_id() == EnumTabType.今日主推.getValue()
                        || req.getPcolumns_id() == EnumTabType.热门壁纸.getValue()
                        || req.getPcolumns_id() == EnumTabType.来电壁纸.getValue()
                        || req.getPcolumns_id() == EnumTabType.聊天皮肤.getValue()) {
                    req.setEvPath(evpath.replace("ev.columns", "ev.wp_columns"));
                    observable = createService(LogApi.class).saveWpOperateLog(req);
                } else if ((evpath.contains("create") && !evpath.contains("mould")) || evpath.contains("production")) {
                    observable = createService(LogApi.class).saveCreateOperateLog(req);
                } else {
                    observable = createService(LogApi.class).saveOperateLog(req);
                }
            }
            Logger.info("devlog1", "LogSaveReq -> " + req.toString());
            // Fire-and-forget: the network call runs on an io thread and this method returns at
            // once; failures only reach the log.
            observable.subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResp>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseResp baseResp) {
                    Logger.info(TAG, "LogSaveReq response-> " + req.toString());
                }

                @Override
                public void onError(Throwable e) {
                    Logger.warnWithError("devlog", TAG + " -> saveLog", e);
                }

                @Override
                public void onComplete() {
                }
            });

            // The pay-flow checks below read the path after any renaming above; a blank path ends
            // the method here.
            if (!StringUtils.isNotBlank(req.getEvPath()))
                return;
            // Each set-style path can raise two pay-flow events: a start event when set status is
            // NORMAL, which also clears the recorded flow, and a _suc event when status is
            // SETTING_SUCCESS.
            if (req.getEvPath().contains(".set_desktop")) {  //手动设置桌面引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_desktop"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //桌面设置成功
                    savePayFlow(new PayFlowLogReq("set_dt_suc"));
                }
            } else if (req.getEvPath().contains(".set_video")) {  //手动设置视频壁纸引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_video"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //视频壁纸设置成功
                    savePayFlow(new PayFlowLogReq("set_video_suc"));
                }
            } else if (req.getEvPath().contains(".set_ring")) {  //手动设置铃声引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_ring"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //铃声设置成功
                    savePayFlow(new PayFlowLogReq("set_ring_suc"));
                }
            } else if (req.getEvPath().contains(".set_we_chat") && !req.getEvPath().contains(".set_we_chat_skin")) {  //手动设置微信引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_wechat"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //微信设置成功
                    savePayFlow(new PayFlowLogReq("set_wechat_suc"));
                }
            } else if (req.getEvPath().contains(".set_power_video")) {  //手动设置省电模式引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_power_video"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //省电模式
                    savePayFlow(new PayFlowLogReq("set_power_video_suc"));
                }
            } else if (req.getEvPath().contains(".set_auto_wp")) {  //手动设置设置自动设置壁纸引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_auto_wp"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //自动设置壁纸成功
                    savePayFlow(new PayFlowLogReq("set_auto_wp_suc"));
                }
            } else if (req.getEvPath().contains(".download_local")) {  //手动下载素材到本地引起压低流程的操作
                // This branch clears the recorded flow before saving the start event; the other
                // set branches save first, then clear.
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    AppState.getInstance().clearPayFlowLog();
                    savePayFlow(new PayFlowLogReq("download_local"));
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //下载到本地成功
                    savePayFlow(new PayFlowLogReq("download_local_suc"));
                }
            } else if (req.getEvPath().contains(".set_lock_screen")) {  //手动设置锁屏壁纸引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_lock_screen"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //设置锁屏壁纸成功
                    savePayFlow(new PayFlowLogReq("set_lock_screen_suc"));
                }
            } else if (req.getEvPath().contains(".set_we_chat_skin")) {  //手动设置微信皮肤引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_wechat_skin"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //微信皮肤
                    savePayFlow(new PayFlowLogReq("set_wechat_skin_suc"));
                }
            } else if (req.getEvPath().contains(".set_qq_skin")) {  //手动设置QQ皮肤引起压低流程的操作
                if (req.getSet_status() == LogEnums.SET_STATE.NORMAL.getCode()) {
                    savePayFlow(new PayFlowLogReq("set_qq_skin"));
                    AppState.getInstance().clearPayFlowLog();
                }
                if (req.getSet_status() == LogEnums.SET_STATE.SETTING_SUCCESS.getCode()) {  //QQ皮肤
                    savePayFlow(new PayFlowLogReq("set_qq_skin_suc"));
                }
            } else if (req.getEvPath().contains(".collect")) {  //手动收藏引起压低流程的操作
                savePayFlow(new PayFlowLogReq("collect"));
                AppState.getInstance().clearPayFlowLog();
            }
        } catch (Throwable throwable) {
            Logger.warnWithError("devlog", TAG + " -> saveLog", throwable);
        }
    }

    public void saveChargeLog(final int orderResult) {
        // Skipped entirely when the first-step VIP flag is stored. Otherwise the stored charge log
        // is enriched with mobile, order result and the current pay-flow step, compared with the
        // last uploaded one, and sent. A missing stored log makes the field writes throw, and the
        // catch logs it.
        try {
            Logger.info(TAG, "FIRST_STEP_IS_VIP -> " + PrefsStore.getInstance().getBoolean("data_first_step_is_vip", false));
            if (PrefsStore.getInstance().getBoolean("data_first_step_is_vip", false)) {
                return;
            }
            lastChargeLog = PrefsStore.getInstance().getObject("data_charge_log_last", ChargeLogReq.class);
            chargeLog = PrefsStore.getInstance().getObject("data_charge_log", ChargeLogReq.class);
            chargeLog.mobile = DeviceInfo.getInstance().getMobile();
            chargeLog.order_result = orderResult;
            chargeLog.pay_type = AppState.getInstance().getPayFlowStep();
            Logger.info(TAG, "chargeLogReq -> " + chargeLog.toString());
            // A repeat of the last uploaded charge for the same mobile, path and resource category
            // is not sent; see shouldUploadCharge.
            if (!shouldUploadCharge(chargeLog, lastChargeLog)) {
                Logger.info(TAG, "重复日志不上传");
                return;
            }
            Observable<BaseResp> observable = createService(LogApi.class).saveChargeLog(chargeLog);
            observable.subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResp>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The log is stored as the last upload when the subscription starts, before
                    // any reply, so a request that later fails still counts as uploaded for the
                    // next duplicate check.
                    if (d != null && chargeLog != null) {
                        PrefsStore.getInstance().putObject("data_charge_log_last", chargeLog);
                    }
                }

                @Override
                public void onNext(BaseResp baseResp) {
                    Logger.info(TAG, "saveChargeVideoLog response-> " + baseResp.toString());
                }

                @Override
                public void onError(Throwable e) {
                    Logger.warnWithError("devlog", TAG + " -> saveLog", e);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Throwable e) {
            Logger.warnWithError("devlog", TAG + " -> saveLog", e);
        }

    }

    /**
     * Exact names of set and download events; savePayFlow sends these as bare paths with no prefix
     * added.
     */
    private boolean isSetPath(String path) {
        return "set_desktop".equals(path) || "set_video".equals(path)
                || "set_ring".equals(path) || "set_we_chat".equals(path) || "set_power_video".equals(path) || "set_auto_wp".equals(path) ||
                "download_local".equals(path) || "set_lock_screen".equals(path) || "set_we_chat_skin".equals(path) || "set_qq_skin".equals(path);
    }

    /**
     * 加入时间间隔过滤
     * 2s之内的同一个path和resourceId和productId不重复上传
     */
    private void savePayFlowLog(PayFlowLogReq req) {
        // Sends one pay-flow event unless the same path, resource id and product id were sent less
        // than 2000 ms earlier. elapsedRealtime is used, so changing the wall clock does not
        // affect the window.
        try {
            Logger.info(TAG, "savePayFlowLog -> " + req.toString());
            // Example key: path ev.webpay.x.pay_sure, resource 12, product 3 gives
            // ev.webpay.x.pay_sure.12.3.
            String key = req.getEv_path() + "." + req.getResource_id() + "." + req.getCharge_product_id();
            if (recentPayFlowTimes != null) {
                if (recentPayFlowTimes.containsKey(key)) {
                    long last = recentPayFlowTimes.get(key);
                    if (SystemClock.elapsedRealtime() - last < 2000) {
                        Logger.info(TAG, "savePayFlowLog -> duplicate");
                        return;
                    }
                }
            } else {
                // Unlike recentLogTimes, this map never trims itself; only clearCaches empties it.
                recentPayFlowTimes = new HashMap<>();
            }
            // The time is recorded before the request is sent, so a failed send still blocks
            // retries for 2 s.
            recentPayFlowTimes.put(key, SystemClock.elapsedRealtime());
            Observable<BaseResp> observable = createService(LogApi.class).savePayFlowLog(req); // 通用压低流程
            observable.subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResp>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (d != null) {
                        Logger.error("devlog", TAG + " -> savePayFlowLog -> success");
                    }
                }

                @Override
                public void onNext(BaseResp baseResp) {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.warnWithError("devlog", TAG + " -> savePayFlowLog -> error", e);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Exact event names that are also recorded in AppState's pay-flow history, which resolveFlow
     * later turns into a combined path.
     */
    private boolean isPageEventPath(String path) {
        return path.equals("show_operator_order_page") || path.equals("operator_order_set") || path.equals("show_operator_pay_page") || path.equals("close_operator_order_page")
                || path.equals("operator_pay_sure")
                || path.equals("operator_pay_success") || path.equals("operator_pay_cancel") || path.equals("show_retry_dialog") || path.equals("retry_click") || path.equals("close_retry_dialog")
                || path.equals("show_vip_guide") || path.equals("close_vip_guide") || path.equals("guide_open")
                || path.equals("show_select_page") || path.equals("close_select_page")
                || path.equals("select_open") || path.equals("select_change") || path.equals("select_click_alipay") || path.equals("select_click_wechat") || path.equals("select_change_pay_type")
                || path.equals("show_pay_page") || path.equals("close_pay_page") || path.equals("pay_sure") || path.equals("pay_cancel")
                || path.equals("show_adv_page") || path.equals("click_see_adv") || path.equals("close_adv_dialog")
                || path.equals("show_welfare_page") || path.equals("welfare_sure") || path.equals("close_welfare_page")
                || path.equals("show_main_dialog") || path.equals("main_sure") || path.equals("close_main_dialog")
                || path.equals("show_error_dialog") || path.equals("error_sure") || path.equals("close_error_dialog")
                || path.equals("show_rec_dialog") || path.equals("rec_sure") || path.equals("close_rec_dialog")
                ;
    }

    /**
     * Uses endsWith because it is given the full, already prefixed ev_path; only these final
     * events start a combined-flow report.
     */
    private boolean isOperatorPagePath(String path) {
        return path.endsWith("show_operator_pay_page") || path.endsWith("operator_pay_sure") || path.endsWith("show_pay_page") || path.endsWith("operator_pay_success") || path.endsWith("pay_sure")
                || path.endsWith("click_see_adv") || path.endsWith("close_adv_dialog");
    }

    /**
     * 上传保存压低流程的操作
     */
    public void savePayFlow(PayFlowLogReq req) {
        // Turns one pay-flow event name into a request: copies the stored charge log into it,
        // records it in the AppState flow history, sets product or verify fields, builds the full
        // path and sends it. When the full path ends in an operator page event, it also sends one
        // combined event built from the flow history. Nothing is sent before init or for a null or
        // blank path.
        try {
            Logger.info("devlog1", " -> savePayFlowLog");
            if (req == null)
                return;
            if (retrofit == null)
                return;
            if (StringUtils.isBlank(req.getEv_path())) {
                return;
            }
            // The event name is captured before copy(localReq) runs, so every check below uses the
            // caller's name even if copy changes ev_path.
            String path = req.getEv_path();
            Logger.info("devlog", " -> savePayFlowLog : path : " + path);
            if (StringUtils.isBlank(path)) {
                Logger.info("devlog", "savePayFlowLog -> path is empty");
                return;
            }
            // When a charge log is stored, its values are merged into this request through copy;
            // otherwise the request is sent as given.
            ChargeLogReq localReq = PrefsStore.getInstance().getObject("data_charge_log", ChargeLogReq.class);
            if (localReq != null) {
                req.copy(localReq);
            }
            int type = 0;
            // Recording happens before the combined check below, so the current event is already
            // part of the history that resolveFlow reads.
            if (isPageEventPath(path)) {
                Logger.info("devlog", TAG + " -> savePayFlowLog : path :" + path);
                AppState.getInstance().savePayFlowLog(path);
            } else if (path.equals("select_click_alipay") || path.equals("select_click_wechat")) {
                AppState.getInstance().savePayFlowLog("select_change_pay_type");
            }
            // For these selection and payment events, charge_product_id is set to AppState's
            // operator type; type stays 0 for all others and is later passed to the combined
            // request.
            if (path.equals("select_open") || path.equals("select_change") || path.equals("select_click_alipay") || path.equals("select_click_wechat")
                    || path.equals("show_pay_page") || path.equals("pay_sure") || path.equals("pay_cancel")
                    || path.equals("welfare_sure")) {
                type = AppState.getInstance().getOperatorType();
                req.setCharge_product_id(type);
            }
            // The operator pay events carry AppState's pending count as verify_type.
            if (path.equals("show_operator_pay_page") || path.equals("operator_pay_sure")
                    || path.equals("operator_pay_cancel")) {
                req.setVerify_type(AppState.getInstance().getPendingCount());
            }
            // Splash ad events get the ev.webpay. prefix, and collect gets ev.webpay.wp.; set
            // names stay bare, and every other name is added as the last segment of the ev_path
            // left on the request.
            if ("show_splash_ad".equals(path) || "skip_splash_ad".equals(path) || "click_splash_ad".equals(path)) {
                req.setEv_path("ev.webpay." + path);
            } else if ("collect".equals(path)) {
                req.setEv_path("ev.webpay.wp." + path);
            } else if (!isSetPath(path)) {
                //路径头部已经组装
                req.setEv_path(req.getEv_path() + "." + path);
            }
            // The uid is set after copy, so it always reflects the current device user.
            req.setUid(DeviceInfo.getInstance().getUid());
            Logger.info("devlog", " -> savePayFlowLog req : " + req.toString());
            // The single event goes through the 2 s duplicate filter; the combined event below is
            // filtered separately under its own path.
            savePayFlowLog(req);//处理单个日志
            List<String> payFlowLogs = AppState.getInstance().getPayFlowLogs();
            if (payFlowLogs == null) {
                return;
            }
            // Combined reporting happens only when the history exists and the full path ends in an
            // operator page event.
            if (!isOperatorPagePath(req.getEv_path())) {
                return;
            }
            // The prefix keeps everything up to and including the last dot, so a.b.pay_sure gives
            // a.b., and the combined name replaces the last segment.
            int index = req.getEv_path().lastIndexOf(".") + 1;
            String evpathPrefix = req.getEv_path().substring(0, index);
            Logger.info("devlog", TAG + " -> evPathPrefix : " + evpathPrefix);
            // resolveFlow turns the recorded event history into one name; a blank result means no
            // combined event is sent.
            String combinePath = PayFlowResolver.resolveFlow(payFlowLogs);//处理组合日志
            Logger.info("devlog", TAG + " -> combinePath : " + combinePath);
            if (StringUtils.isNotBlank(combinePath)) {
                String evpath = evpathPrefix + combinePath;
                Logger.info("devlog", TAG + " -> evPath : " + evpath);
                if (StringUtils.isNotBlank(evpath)) {
                    // copy(type) builds a second request from this one with the operator type, so
                    // the single event is sent unchanged.
                    PayFlowLogReq payFlowLogReq = req.copy(type);
                    payFlowLogReq.setEv_path(evpath);
                    savePayFlowLog(payFlowLogReq);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void saveAbTestLog(ABTestLogSaveReq req) {
        // Does nothing for a null request or before init; otherwise it stamps the uid and sends on
        // io without waiting, and errors are only logged.
        try {
            if (req == null)
                return;
            if (retrofit == null)
                return;
            req.setUid(DeviceInfo.getInstance().getUid());
            Observable<BaseResp> observable = createService(LogApi.class).saveABTestLog(req);
            observable.subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResp>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (d != null) {
                        Logger.error("devlog", TAG + " -> savePersonalizedLog");
                    }
                }

                @Override
                public void onNext(BaseResp baseResp) {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.warnWithError("devlog", TAG + " -> saveLog", e);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void savePersonalizedLog(PersonalizedLogSaveReq req) {
        // Same flow as saveAbTestLog, sent to the personalized endpoint: null and pre-init calls
        // are ignored and the uid is stamped before sending.
        try {
            if (req == null)
                return;
            if (retrofit == null)
                return;
            req.setUid(DeviceInfo.getInstance().getUid());
            Observable<BaseResp> observable = createService(LogApi.class).savePersonalizedLog(req);
            observable.subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResp>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (d != null) {
                        Logger.error("devlog", TAG + " -> savePersonalizedLog ");
                    }
                }

                @Override
                public void onNext(BaseResp baseResp) {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.warnWithError("devlog", TAG + " -> saveLog", e);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void saveUserActionLog(UserActionLogSaveReq req) {
        // Sends unless the enable_record_user_action_log config holds a value other than "1"; a
        // blank or missing value counts as enabled. There is no retrofit check here, so a call
        // before init throws inside createService and is printed by the catch.
        try {
            Logger.info("user_action_log", TAG + " -> saveUserActionLog -> " + req.toString() + ", api_key: " + req.getApi_key() + ", api_secret: ***");
            String mark = AppState.getInstance().getCustomConfig("enable_record_user_action_log");
            if (StringUtils.isNotBlank(mark) && !"1".equals(mark)) {
                return;
            }
            Observable<BaseResp> observable = createService(LogApi.class).saveUserActionLog(req);
            observable.subscribeOn(Schedulers.io()).subscribe(new Observer<BaseResp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResp baseResp) {
                    if (baseResp != null) {
                        // The response's flag, code and message are only logged; no caller is
                        // notified of the result.
                        Logger.info("user_action_log", TAG + " -> saveUserActionLog -> resp: " + baseResp.isFlag() + ", " + baseResp.getCode() + ", " + baseResp.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.warnWithError("user_action_log", TAG + " -> saveUserActionLog -> error", e);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * path must not be null. Anything not starting with the letters ev gets an ev. prefix, and
     * both base and working paths are replaced, so segments added by appendPath are dropped.
     */
    public LogReporter setEvPath(String path) {
        if (!path.startsWith("ev")) {
            path = "ev." + path;
        }
        evPathBuilder = new StringBuilder(path);
        evPathBackup = new StringBuilder(evPathBuilder);
        return this;
    }

    public void uploadImage(String path, ResultCallback2<String> callback) {
        // Returns without calling back when init has not run, and the callback is also skipped on
        // any failure or empty URL, so callers must not wait on it.
        if (retrofit == null)
            return;
        try {
            File file = new File(path);
            // The file is read when the request body is written, on OkHttp's thread, not here; the
            // form sends the same uuid as both device_id and imei.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody requestBodyPart = new MultipartBody.Builder()
                    .addFormDataPart("api_secret", "YOUR_API_SECRET")
                    .addFormDataPart("device_id", DeviceInfo.getInstance().getUuid())
                    .addFormDataPart("imei", DeviceInfo.getInstance().getUuid())
                    .addFormDataPart("mobile", DeviceInfo.getInstance().getMobile())
                    .addFormDataPart("uid", DeviceInfo.getInstance().getUid())
                    .addFormDataPart("rom_version", RomUtils.getRomVersion())
                    .addFormDataPart("os_version", Build.VERSION.RELEASE)
                    .addFormDataPart("version", DeviceInfo.getInstance().getVersionName())
                    .addFormDataPart("sversion", "10")
                    .addFormDataPart("package_name", DeviceInfo.getInstance().getPackageName())
                    .addFormDataPart("file", file.getName(), requestBody)
                    .build();
            LogApi LogApi = createService(LogApi.class);
            Call<UploadFileResp> call = LogApi.uploadAvatar(requestBodyPart);
            // enqueue runs the call on OkHttp's dispatcher thread, so the callback fires on that
            // thread, not on the caller's.
            call.enqueue(new Callback<UploadFileResp>() {
                @Override
                public void onFailure(Call<UploadFileResp> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<UploadFileResp> call, retrofit2.Response<UploadFileResp> response) {
                    if (callback != null && response != null && response.isSuccessful()
                            && response.body() != null && !TextUtils.isEmpty(response.body().getFile_url())) {
                        Logger.info(TAG, "上传图片 -> " + response.isSuccessful() + "," + response.body().getFile_url());
                        callback.onResult(response.body().getFile_url());
                    } else {
                        Logger.info(TAG, "上传图片失败了");
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void uploadUserLog(String path, String filename, ResultCallback2<String> callback) {
        // callback must not be null: it receives exactly one string on every path, either the
        // uploaded file URL or "onFailure".
        if (retrofit == null) {
            callback.onResult("onFailure");
            return;
        }
        try {
            File file = new File(path);
            // filename names the uploaded part, so it may differ from the name of the file read
            // from path.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody requestBodyPart = new MultipartBody.Builder()
                    .addFormDataPart("api_secret", "YOUR_API_SECRET")
                    .addFormDataPart("device_id", DeviceInfo.getInstance().getUuid())
                    .addFormDataPart("imei", DeviceInfo.getInstance().getUuid())
                    .addFormDataPart("mobile", DeviceInfo.getInstance().getMobile())
                    .addFormDataPart("uid", DeviceInfo.getInstance().getUid())
                    .addFormDataPart("rom_version", RomUtils.getRomVersion())
                    .addFormDataPart("os_version", Build.VERSION.RELEASE)
                    .addFormDataPart("version", DeviceInfo.getInstance().getVersionName())
                    .addFormDataPart("sversion", "10")
                    .addFormDataPart("package_name", DeviceInfo.getInstance().getPackageName())
                    .addFormDataPart("file", filename, requestBody)
                    .build();
            LogApi LogApi = createService(LogApi.class);
            Call<UploadFileResp> call = LogApi.uploadLog(requestBodyPart);
            call.enqueue(new Callback<UploadFileResp>() {
                // Network errors and unsuccessful or URL-less replies both report "onFailure", so
                // callers cannot tell the two apart.
                @Override
                public void onFailure(Call<UploadFileResp> call, Throwable t) {
                    callback.onResult("onFailure");
                    Logger.info("devlog", TAG + " -> onFailure");
                }

                @Override
                public void onResponse(Call<UploadFileResp> call, retrofit2.Response<UploadFileResp> response) {
                    if (response != null && response.isSuccessful()
                            && response.body() != null && !TextUtils.isEmpty(response.body().getFile_url())) {
                        Logger.info("devlog", TAG + " -> 上传用户日志 -> " + response.isSuccessful() + "," + response.body().getFile_url());
                        callback.onResult(response.body().getFile_url());
                    } else {
                        callback.onResult("onFailure");
                        Logger.info("devlog", TAG + "上传用户日志失败了");
                    }
                }
            });
        } catch (Throwable throwable) {
            // An exception while building the request also reports "onFailure", keeping the
            // one-callback rule.
            callback.onResult("onFailure");
            throwable.printStackTrace();
        }
    }

    public LogReporter setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public LogReporter setDetailBuilder(StringBuilder builder) {
        detailBuilder = builder;
        return this;
    }

    /**
     * 清理缓存
     */
    public void clearCaches() {
        try {
            if (recentLogTimes != null) {
                recentLogTimes.clear();
            }
            if (recentPayFlowTimes != null) {
                recentPayFlowTimes.clear();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns the live base builder. setPath, setEvPath and the reset methods replace it with a
     * new object, so a held reference stops tracking the current path after any of them.
     */
    public StringBuilder getEvPathHolder() {
        return evPathBuilder;
    }

    public String resolveEvPath(String urlType) {
        // The working path wins whenever it is non-empty; otherwise the base path is used.
        // setPath, setEvPath and the reset methods set both to the same text.
        String evPath = null;
        if (TextUtils.isEmpty(evPathBackup.toString())) {
            evPath = evPathBuilder.toString();
        } else if (!TextUtils.isEmpty(evPathBackup)) {
            evPath = evPathBackup.toString();
        } else {
            if (TextUtils.equals(urlType, "save_user_set_log")) {
                evPath = new StringBuilder("ev.columns.detail").append(".").append("set_video").toString();
            } else {
                evPath = "ev.columns.detail";
            }
        }
        // push通道路径特殊处理
        if (!TextUtils.isEmpty(evPath) && evPath.startsWith("ev.columns.detail.push")) {
            evPath = evPath.replace("ev.columns.detail.push", "ev.push.detail");
        }
        return evPath;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Fails with a NullPointerException if init has not run; the public senders catch it, or check
     * retrofit first.
     */
    public <T> T createService(Class<T> clz) {
        return retrofit.create(clz);
    }

    /**
     * Keys are held weakly, so an entry can vanish once its key string is no longer referenced
     * elsewhere, in addition to the size-based clear in dispatch.
     */
    public static WeakHashMap<String, Long> recentLogTimes;
    /**
     * Keys are path.resource.product strings from savePayFlowLog, mapped to elapsedRealtime
     * milliseconds.
     */
    public static HashMap<String, Long> recentPayFlowTimes;

    /**
     * Page paths pushed by pushPage; static, so every caller shares one stack, and popPage
     * restores the event path from it.
     */
    public static Stack<String> pageStack = new Stack<>();

    public void popPage() {
        // Popping an empty stack does nothing; if the pop leaves the stack empty, the current
        // event path stays as it was.
        if (pageStack.isEmpty()) {
            return;
        }
        pageStack.pop();
        // The page now on top becomes the event path through setEvPath, and an empty entry falls
        // back to ev.columns.detail.
        if (!pageStack.isEmpty()) {
            String currentPagePath = pageStack.peek();
            Logger.info("devlog", TAG + " -> pop : " + currentPagePath);
            if (!TextUtils.isEmpty(currentPagePath)) {
                setEvPath(currentPagePath);
            } else {
                resetToColumnsDetail();
            }
        }
    }

    /**
     * Only records the page and does not change the current event path; setEvPath or popPage
     * applies paths.
     */
    public void pushPage(String path) {
        Logger.info("devlog", TAG + " -> push : " + path);
        if (pageStack != null) {
            pageStack.push(path);
        }
    }

    private static Response proceedWithFallback(HttpInterceptorCallback interceptor, Interceptor.Chain chain) throws IOException {
        // The interceptor may replace the request before it is sent. Any throwable from it or from
        // the call becomes a fallback response built from the chain's request, so no exception
        // reaches Retrofit.
        try {
            Request req = chain.request();
            req = interceptor.onHttpRequestBefore(chain, req);
            return chain.proceed(req);
        } catch (Throwable e) {
            return NetworkFallback.fallbackResponse(chain.request());
        }
    }

    /**
     * Sets both base and working paths to ev.create.detail, dropping appended segments.
     */
    public LogReporter resetToCreateDetail() {
        evPathBuilder = new StringBuilder("ev.create.detail");
        evPathBackup = new StringBuilder(evPathBuilder);
        return this;
    }

    public LogReporter resetToCreateDetailAlt() {
        evPathBuilder = new StringBuilder("ev.create.detail");
        evPathBackup = new StringBuilder(evPathBuilder);
        return this;
    }

    /**
     * Default path for the column detail page; popPage also falls back to it when the restored
     * entry is empty.
     */
    public LogReporter resetToColumnsDetail() {
        evPathBuilder = new StringBuilder("ev.columns.detail");
        evPathBackup = new StringBuilder(evPathBuilder);
        return this;
    }

    private boolean shouldUploadCharge(ChargeLogReq chargeLog, ChargeLogReq chargeCacheLog) {
        // Uploads by default. Only when mobile, path and resource category all match the last
        // upload is the order result compared, and both compared logs need non-null mobile and
        // path.
        boolean result = true;
        // 手机号、路径、资源类型都相同时按结果判断是否重复
        if (chargeLog != null && chargeCacheLog != null
                && chargeLog.mobile.equals(chargeCacheLog.mobile)
                && chargeLog.ev_path.equals(chargeCacheLog.ev_path)
                && chargeLog.resource_category_id == chargeCacheLog.resource_category_id) {
            int orderResult = chargeLog.order_result;
            int cachedOrderResult = chargeCacheLog.order_result;
            // A match is skipped when the new result is equal to or higher than the cached one:
            // cached 1 and new 2 skips, while cached 2 and new 1 uploads.
            if (orderResult == cachedOrderResult || cachedOrderResult < orderResult) {
                result = false;
            }
        }
        return result;
    }
}
