/*
 * Network client for recommendation data, reached as a singleton that owns one Retrofit instance
 * on an OkHttp client with fixed timeouts, no connection retries, direct connections only, and
 * every request passed through UserAgentInterceptor first. queryInitCategories asks the server for
 * the URL of a category JSON file, downloads it to external storage, parses it into CategoryVideo
 * rows, inserts them and deletes the file. loadMoreRecommend fetches more videos for one category
 * and merges the ones not already stored into that category's row. Both run the request on the IO
 * scheduler and handle the result on the main thread, and a response code of "9999" makes
 * DomainSwitcher switch the URL.
 */
package app.recommend;

import android.content.Context;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.CategoryVideoDatabase;
import com.android.xiu.widget.model.entity.CategorySimpleCount;
import com.android.xiu.widget.model.entity.CategoryVideo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.RecommendVideoReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;

import app.api.WidgetApi;
import app.download.DownloadListener;
import app.download.DownloadManager;
import app.session.UserAgentInterceptor;

import callback.ResultCallback2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.http.HttpInterceptorCallback;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import com.google.gson.reflect.TypeToken;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util2.AppExecutors;
import app.util2.DomainSwitcher;
import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.SslSocketFactories;
import app.util2.StorageDirs;
import app.util2.StringUtils;

public class RecommendApiClient {

    /**
     * Lets queryInitCategories re-issue itself once after a domain switch; nothing sets it back to
     * true, so that retry happens at most once for this instance.
     */
    private boolean retryEnabled = true;
    private Retrofit retrofit;
    /**
     * Written by RecommendVideoHelper.loadTopRecommendList from a background thread with the
     * latest seven-day category counts; it may hold null or an empty list.
     */
    public static List<CategorySimpleCount> topCategories;

    /**
     * Builds the whole HTTP stack at once from the application context, so each instance owns its
     * own OkHttp client.
     */
    public RecommendApiClient() {
        initRetrofit(GlobalApp.getAppContext());
    }

    /**
     * The callback gets the chain and the original request and may return a replacement; whatever
     * it returns is what goes down the chain.
     */
    private static Response interceptWithSigning(HttpInterceptorCallback callback, Interceptor.Chain chain) throws IOException {
        return chain.proceed(callback.onHttpRequestBefore(chain, chain.request()));
    }

    /**
     * Passed to doOnSubscribe in queryInitCategories; its body is empty, so subscribing has no
     * side effect here.
     */
    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }

    private static void onSubscribeEnd(Disposable disposable) throws Exception {

    }

    /**
     * Class initialisation of InstanceHolder builds the instance once, on the first call, even
     * with concurrent callers.
     */
    public static RecommendApiClient getInstance() {
        return InstanceHolder.get();
    }

    private RecommendApiClient initRetrofit(Context context) {
        SSLSocketFactory factory = SslSocketFactories.createPinnedSocketFactory(0);
        HostnameVerifier hostnameVerifier = SslSocketFactories.hostnameVerifier();
        HttpInterceptorCallback callback = new UserAgentInterceptor(context);
        // Timeouts are 15 s to connect, 10 s to write and 30 s to read; failed connections are not
        // retried, redirects between HTTP and HTTPS are not followed, and both the proxy and the
        // selector force direct connections, bypassing system proxy settings.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(factory, SslSocketFactories.trustManager())
                .hostnameVerifier(hostnameVerifier)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followSslRedirects(false)
                .proxy(Proxy.NO_PROXY)
                .proxySelector(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                        // no-op
                    }
                })
                .addInterceptor(chain -> interceptWithSigning(callback, chain))
                .build();

        // Gson converts the JSON bodies and the RxJava 2 adapter turns each WidgetApi call into an
        // Observable, which is what the query methods subscribe to.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://api.example:4443")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return this;
    }

    private <T> T createService(Class<T> cls) {
        return retrofit.create(cls);
    }

    /**
     * Same domain check with no callback passed, so a 9999 code leads to a switch without
     * re-sending the request.
     */
    private void handleResult(BaseResp result) {

        handleResultWithCallback(result, null);
    }

    /**
     * Any exception from the check or the switch is caught and printed, so it never reaches the Rx
     * stream that called this.
     */
    private void handleResultWithCallback(BaseResp result, ResultCallback2<String> callback) {

        try {
            // Only the exact code string "9999" triggers a switch; a null result or any other code
            // does nothing.
            if (result != null && "9999".equals(result.getCode())) {
                DomainSwitcher.switchUrl(callback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clearCache() {
    }

    /**
     * 请求初始化推荐分类
     */
    public void queryInitCategories() {

        try {
            // Order: the request runs on the IO scheduler, onNext runs on the main thread, the
            // file is fetched by DownloadManager, and the read, parse and database insert are
            // moved to a background executor.
            createService(WidgetApi.class).queryInitCateUrl(new BaseReq()).subscribeOn(Schedulers.io())
                    .doOnSubscribe(RecommendApiClient::onSubscribeStart)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResp<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResp<String> result) {

                            // When a domain switch calls back, this query is issued again once;
                            // the flag is cleared right after so later switches cannot loop.
                            handleResultWithCallback(result, s -> {
                                if(retryEnabled) {
                                    queryInitCategories();
                                    retryEnabled = false;
                                }
                            });

                            // On a flagged result the data string is used as the download URL of
                            // the category JSON file.
                            if (result != null && result.isFlag()) {

                                String jsonUrl = result.getData();

                                if (StringUtils.isNotBlank(jsonUrl)) {

                                    // The current-millis parameter makes every download URL
                                    // distinct, for example jsonUrl?t=<millis>.
                                    long timestamp = System.currentTimeMillis();

                                    // Temporary download target under the external files root; it
                                    // is deleted after parsing.
                                    String recommendJsonPath = StorageDirs.getExternalFilesRoot(GlobalApp.getAppContext()) + ".recommend.json";

                                    Logger.info("dev", " -> query_init_cate_url -> jsonUrl: " + jsonUrl);

                                    DownloadManager.getInstance().startDownload(jsonUrl + "?t=" + timestamp, recommendJsonPath, new DownloadListener() {
                                        @Override
                                        public void onSuccess(long bytes) {

                                            AppExecutors.executeInBackground(() -> {

                                                try {
                                                    String recommendJson = FileUtils.readTextFile(recommendJsonPath);

                                                    if (StringUtils.isNotBlank(recommendJson)) {

                                                        Type type = new TypeToken<ArrayList<CategoryVideo>>() {

                                                        }.getType();

                                                        // A null or empty list inserts nothing; an exception
                                                        // from reading or parsing lands in the catch below.
                                                        ArrayList<CategoryVideo> recommendList = StringUtils.fromJsonWithType(recommendJson, type);

                                                        Logger.info("666666", "recommendList:" + recommendList);

                                                        if (recommendList != null && !recommendList.isEmpty()) {
                                                            CategoryVideoDatabase categoryVideoDatabase = CategoryVideoDatabase.getInstance();
                                                            categoryVideoDatabase.categoryVideoDao().insertAll(recommendList);
                                                        }
                                                    }

                                                    // Runs whether or not the file held usable data, but
                                                    // not when reading or parsing throws, since that
                                                    // jumps straight to the catch.
                                                    FileUtil.deletePath(recommendJsonPath);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }

                                        @Override
                                        public void onProgress(int percent) {

                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Request and conversion errors are only printed; no retry follows.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } catch (Exception e) {
            // Catches failures while building or subscribing the call; errors inside the stream
            // arrive in onError instead.
            e.printStackTrace();
        }
    }

    /**
     * 请求更多推荐视频
     */
    public void loadMoreRecommend(int categoryId, CategoryVideo categoryVideo) {
        try {
            // categoryId is what is sent to the server, while categoryVideo is the stored row the
            // results are merged into, so both must describe the same category.
            RecommendVideoReq req = new RecommendVideoReq(categoryId);
            createService(WidgetApi.class).queryVideosByCategory(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(RecommendApiClient::onSubscribeEnd)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryVideoResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(QueryVideoResp result) {

                            // A 9999 code switches the domain, but this request is not sent again.
                            handleResult(result);

                            if (result != null && result.isFlag()) {

                                List<Video> videoList = result.getData();

                                if (videoList != null && !videoList.isEmpty()) {

                                    Logger.info("666666", "请求更多推荐视频:" + videoList);
                                    // The merge and the database write run off the main thread and
                                    // mutate categoryVideo there.
                                    AppExecutors.executeInBackground(() -> {
                                        mergeVideos(categoryVideo, videoList);
                                    });
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the fetched videos whose ids are not already in the stored list, then writes the
     * whole row back. Example: stored ids [1, 2] and fetched ids [2, 3] drop the fetched 2 and
     * leave [1, 2, 3]. The check is a nested scan over both lists, and repeats within the fetched
     * list itself are all kept.
     */
    private static void mergeVideos(CategoryVideo categoryVideo, List<Video> videoList) {

        try {
            List<Video> oldVideoList = categoryVideo.getVideo_list();
            if (oldVideoList != null && !oldVideoList.isEmpty()) {
                List<Video> dupVideoList = new ArrayList<>();
                for (Video srcVideo : videoList) {
                    for (int j = 0; j < oldVideoList.size(); j++) {
                        if (oldVideoList.get(j).getId() == srcVideo.getId()) {
                            dupVideoList.add(srcVideo);
                            break;
                        }
                    }
                }
                // 去掉已有的视频
                videoList.removeAll(dupVideoList);
            } else {
                // With no stored list every fetched video is kept, repeats included.
                oldVideoList = new ArrayList<>();
            }
            // Both the fetched list and the stored list object are changed in place before the
            // list is set back on the row.
            oldVideoList.addAll(videoList);
            categoryVideo.setVideo_list(oldVideoList);
            CategoryVideoDatabase categoryVideoDatabase = CategoryVideoDatabase.getInstance();
            categoryVideoDatabase.categoryVideoDao().insert(categoryVideo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static class InstanceHolder {

        /**
         * Built on the first getInstance call, which is also when initRetrofit runs.
         */
        private static RecommendApiClient instance = new RecommendApiClient();

        static RecommendApiClient get() {
            return instance;
        }
    }
}
