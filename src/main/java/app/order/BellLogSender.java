/*
 * Sends event log records to a remote logging service through Retrofit and RxJava. init builds an
 * OkHttp client with a pinned socket factory, fixed timeouts, no proxy, and an interceptor that
 * lets UserAgentInterceptor rewrite each request. It then wraps that client in the Retrofit
 * instance that createService and sendBellLog depend on, so init must run first. sendBellLog fills
 * user and device fields into the request and drops repeats of the same event within 500 ms using
 * a static timestamp map. It hands the remaining requests to postBellLog, which posts them on the
 * io scheduler and logs failures.
 */
package app.order;

import android.content.Context;
import android.os.Build;

import com.android.xiu.widget.model.req.BellLogReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.galmevio.client.domain.entity.User;

import app.api.LogApi;
import app.session.UserAgentInterceptor;
import app.util.StringUtils;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.SslSocketFactories;

import app.net.NetworkFallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.http.HttpInterceptorCallback;

public class BellLogSender {
    private static final String TAG = "s";
    /**
     * Last accepted send time in milliseconds for each dedup key. It is shared by every caller in
     * the process, and entries are only added or overwritten, never removed.
     */
    private static Map<String, Long> lastSendTimes = new HashMap();
    /**
     * Assigned only by init. createService dereferences it, so calling createService or
     * sendBellLog before init throws NullPointerException.
     */
    private Retrofit retrofit;
    private String channel;

    public static BellLogSender getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Lets the callback rewrite the outgoing request, then proceeds with the rewritten one. Any
     * Throwable from either step, not only IOException, is caught and replaced by
     * NetworkFallback's response built from the original, unrewritten request, so the chain hands
     * back a response instead of an exception.
     */
    private static Response proceedOrFallback(HttpInterceptorCallback callback, Interceptor.Chain chain) throws IOException {
        Response finalResponse;
        try {
            Request request = callback.onHttpRequestBefore(chain, chain.request());

            finalResponse = chain.proceed(request);
        } catch (Throwable e) {
            finalResponse = NetworkFallback.fallbackResponse(chain.request());
        }

        return finalResponse;
    }

    public void sendBellLog(BellLogReq bellLogReq) {
        // A null request, or one whose event path is blank, is ignored without logging or sending.
        if (bellLogReq != null && !(StringUtils.isBlank(bellLogReq.getEv_path()))) {
            // Mobile is filled only when a user object is stored under "user"; otherwise the
            // request keeps whatever mobile it already carried.
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user != null) {
                bellLogReq.setMobile(user.getMobile());
            }

            bellLogReq.setSecond_day_user(DeviceInfo.getInstance().checkSecondDay());
            bellLogReq.setSeven_day_user(DeviceInfo.getInstance().checkSevenDay());
            bellLogReq.setOs_version(Build.VERSION.RELEASE);
            bellLogReq.setModel("厂商:" + Build.MANUFACTURER + ",Model:" + Build.MODEL);
            // The key concatenates path, resource id, an underscore, status and keyword. For
            // example, path "p", resource 7, status 1 and keyword "k" give "p7_1k", and a null
            // part appears as the text "null".
            String key = bellLogReq.getEv_path() + bellLogReq.getResource_id() + "_" + bellLogReq.getSet_status() + bellLogReq.getKeyword();
            // Skip identical logs sent again within 500 ms
            if (lastSendTimes != null) {
                // Trace: a send at 1000 ms stores 1000. A repeat at 1300 gives 300, which is below
                // 500, so it returns. One at 1600 gives 600 and is sent. Skipped repeats do not
                // refresh the stored time, so the window counts from the last accepted send.
                if (lastSendTimes.containsKey(key)) {
                    long lastTime = lastSendTimes.get(key);
                    long elapsed = System.currentTimeMillis() - lastTime;
                    if (elapsed < 500L) {
                        return;
                    }
                }
            } else {
                lastSendTimes = new WeakHashMap();
            }

            // The time is recorded before posting, so a send that later fails still blocks
            // identical repeats for the next 500 ms.
            lastSendTimes.put(key, System.currentTimeMillis());
            this.postBellLog(bellLogReq);
        }

    }

    public <T> T createService(Class<T> serviceClass) {
        return this.retrofit.create(serviceClass);
    }

    public void init(Context context) {
        SSLSocketFactory sslSocketFactory = SslSocketFactories.createPinnedSocketFactory(1);
        HostnameVerifier hostnameVerifier = SslSocketFactories.hostnameVerifier();
        HttpInterceptorCallback callback = new UserAgentInterceptor(context);
        // Connection failures are not retried and HTTPS redirects are not followed. Both the proxy
        // and the proxy selector force a direct connection, so system proxy settings never apply
        // to this client.
        OkHttpClient client = (new OkHttpClient.Builder()).sslSocketFactory(sslSocketFactory, SslSocketFactories.trustManager()).hostnameVerifier(hostnameVerifier).connectTimeout(15L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).retryOnConnectionFailure(false).followSslRedirects(false).proxy(Proxy.NO_PROXY).proxySelector(new ProxySelector() {
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }

            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
        }).addInterceptor((chain) -> {
            // Every call made through this client passes through proceedOrFallback, all sharing
            // the single UserAgentInterceptor created above.
            return proceedOrFallback(callback, chain);
        }).build();
        this.retrofit = (new Retrofit.Builder()).client(client).baseUrl("https://logs.example:4443").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Creates a fresh LogApi proxy on each call. The request runs on the io scheduler and
     * callbacks arrive on the Android main thread. onNext ignores the response body, and only
     * errors are logged together with their throwable.
     */
    private void postBellLog(BellLogReq req) {
        Logger.info(TAG, "BellReq -> " + req.toString());
        LogApi logApi = this.createService(LogApi.class);
        logApi.saveBellLog(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                if (disposable != null) {
                    Logger.info("jdoe", getTag() + " -> newSave -> 保存日志成功");
                }
            }

            @Override
            public void onNext(BaseResp resp) {
            }

            @Override
            public void onError(Throwable e) {
                Logger.warnWithError("jdoe", getTag() + " -> newSave -> 保存日志失败 ", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    private BellLogSender()
    {

    }
    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call, and JVM class initialization runs that only once.
     */
    private static class SingletonHolder {

        private static BellLogSender INSTANCE = new BellLogSender();

        static BellLogSender getInstance() {
           return INSTANCE;
        }
    }
}
