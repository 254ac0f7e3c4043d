/*
 * Runs a video extraction from a shared link and opens the result in PhotoVideoActivity.
 * validateShareLink must run first because it stores shareUrl. startParsing then shows a loading
 * dialog, picks the platform parser, resolves the link on an io thread, and loads the result into
 * a WaterMarkWebView on the main thread. The web view calls back with either page source, which
 * goes to the parser, or a video URL directly. A new URL tears down the web view and opens the
 * player. Parse errors retry using retryCount, which is shared across attempts, until a failure
 * dialog is shown.
 */
package app.watermark;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.photovideo.PhotoVideoActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.parse.ParseListener;
import com.android.xiu.widget.parse.error.ParseError;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.WaterMarkWebView;

import app.logging.LogReporter;
import app.session.AppState;
import app.util2.ActivityHelper;
import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.RedirectResolver;
import app.util2.StringUtils;
import app.util2.ToastHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

public class WaterMarkPresenter implements WaterMarkWebView.WaterMarkCallback {
    public static final String TAG = "k";

    /**
     * Holds the pending link-resolution subscription. It is cleared before each new attempt and
     * whenever a URL arrives, so a stale result cannot load into the web view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Activity activity;
    /**
     * Number of retries in the current extraction. dismissLoading and a parse success reset it to
     * zero.
     */
    private int retryCount;

    private WaterMarkWebView webView;

    private LoadingDialog loadingDialog;

    private String shareUrl;
    /**
     * Last URL handed to the player. A callback carrying the same URL does not open the player a
     * second time.
     */
    private String videoUrl;

    /**
     * Parser for the current shareUrl, set in startParsing. When it is null, onSourceReceived
     * ignores the page source and returns false.
     */
    private ParseCallback parser;
    private final PlatformResolver platformResolver = new PlatformResolver();

    public WaterMarkPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Removing the web view is posted to the UI thread because callbacks can arrive on other
     * threads. Clearing the disposables cancels any resolution still running.
     */
    private void cancelTasks() {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> removeWebView());
            }
            if (disposables != null) disposables.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onVideoUrlChanged(String url) {
        // Teardown happens before the duplicate check, so a repeated URL still stops the web view
        // and pending work.
        cancelTasks();

        if (TextUtils.equals(videoUrl, url)) return;
        videoUrl = url;
        if (activity != null) activity.runOnUiThread(() -> openPhotoVideo());
    }

    private void removeWebView() {
        try {
            if (webView != null) {
                // Child views are removed before destroy. The field is then nulled so the next
                // startParsing creates a fresh web view.
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void openPhotoVideo() {
        try {
            dismissLoading();

            Logger.info(TAG, "url:" + videoUrl);

            LogReporter.getInstance().setEvPath("ev.wp_search.external" + ".detail");
            long milis = System.currentTimeMillis();
            Intent intent = new Intent(activity, PhotoVideoActivity.class);

            Video video = new Video();
            // The id is the current time in whole seconds, so 5000 ms gives 5. The same value is
            // sent as data_video_id.
            video.setId((int) (milis / 1000));
            video.setVideoUrl(videoUrl);
            // One URL fills the plain, overlay and m3u8 fields. Width and height are left at 0.
            video.setVideoOverlayUrl(videoUrl);
            video.setM3u8Url(videoUrl);
            video.setTimeName(DateTimeUtils.formatCompactMinute(milis));
            video.setSource(EnumTabType.去水印.getValue());
            video.setTime(milis);
            video.setChangeMusic(false);
            video.setWidth(0);
            video.setHeight(0);
            video.setProductionType(4);
            // The Video object reaches the player through AppState. The intent carries only module
            // ids, flags and the video id.
            AppState.getInstance().setCurrentVideo(video);

            intent.putExtra("data_module", EnumTabType.去水印.getValue());
            intent.putExtra("data_columns_id", EnumTabType.去水印.getValue());
            intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getValue());
            intent.putExtra("data_product_type", EnumProductionType.创作_去水印.getValue());// 大页面类型：创作-去水印
            intent.putExtra("data_video_id", (int) (milis / 1000));
            intent.putExtra("data_has_more", false);// 是否可以显示更多视频

            intent.putExtra("key_create_preview", true);// 大页面类型：创作-预览
            intent.putExtra("data_jump_from", 1);// 来源入口
            intent.putExtra("data_ev_path", "ev.create" + ".detail");

            activity.startActivityForResult(intent, 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onLoadingCancelled() {
        ToastHelper.getInstance().showToastText("已取消");
    }

    @Override
    public boolean onSourceReceived(final String url) {
        // Returns the parser's own result. Without a parser, the source is ignored and false is
        // returned.
        if (parser != null)
            return parser.parse(url, new ParseListener() {
                @Override
                public void onSuccess(String rawUrl) {
                    Logger.info(TAG, "onHtmlGet -> parseHtml -> success -> url: " + rawUrl);
                    // A success resets the retry count before passing the URL on.
                    retryCount = 0;
                    onVideoUrlChanged(rawUrl);
                }

                @Override
                public void onError(ParseError error) {
                    // Errors are handled on the UI thread because handleError starts new loads and
                    // shows dialogs.
                    if (activity != null) activity.runOnUiThread(() -> handleError(error));
                }

                private void handleError(ParseError error) {
                    try {
                        // Codes 4 and 5 retry without the mobile rewrite at counts 0, 1 and 2. A
                        // fourth such error, at count 3, falls through to the mobile retry. Any
                        // other error retries in mobile mode while the count is 3 or less.
                        // Repeated code-4 errors therefore give three normal retries, then one
                        // mobile retry, then failure at count 4.
                        if (error != null && (error.getCode() == 4 || error.getCode() == 5) && retryCount <= 2) {
                            Logger.info(TAG, "提取无水印视频失败重试 -> code: " + error.getCode() + ", msg: " + error.getMessage());
                            retryCount++;
                            startParsing(false);
                        } else if (retryCount <= 3) {
                            // 尝试重新请求网页更改UA
                            retryCount++;
                            startParsing(true);
                        } else {
                            Logger.info(TAG, "提取无水印视频失败 -> code: " + error.getCode() + ", msg: " + error.getMessage());
                            // Final failure tears down the web view, closes the dialog (which also
                            // zeroes retryCount), and shows the failure dialog.
                            cancelTasks();
                            dismissLoading();
                            showFailureDialog();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        return false;
    }

    @Override
    public void onVideoUrlFound(String url) {
        // Here the web view supplies the video URL directly, bypassing the parser.
        Logger.info(TAG, "onVideoUrlGet -> url: " + url);
        onVideoUrlChanged(url);
    }

    public void dismissLoading() {
        try {
            // Zeroing the count here means any attempt started after the dialog closes begins with
            // a full set of retries.
            retryCount = 0;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean validateShareLink(String shareText) {
        // The extracted link is kept for startParsing. Support, however, is checked below against
        // the full shared text.
        shareUrl = RedirectResolver.extractShareLink(shareText);
        if (StringUtils.isBlank(shareUrl)) {
            ToastHelper.getInstance().showToastTextSafe("未找到分享链接");
            return false;
        }
        // isSupported uses substring matching, so a platform domain anywhere in the shared text
        // counts as supported.
        if (platformResolver != null && !platformResolver.isSupported(shareText)) {
            ToastHelper.getInstance().showToastTextSafe("暂只支持抖音、快手的视频");
            return false;
        }
        return true;
    }

    public void showLoading() {
        try {
            // No dialog is created or shown for an invalid activity.
            if (ActivityHelper.isActivityInvalid(activity)) return;

            // One dialog is reused across retries and shown only if it is not already visible.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity, "提取中...");
                loadingDialog.setCallback(() -> onLoadingCancelled());
            }
            if (!loadingDialog.isShowing()) loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void startParsing(final boolean useMobile) {
        try {
            showLoading();
            // Only a fresh, non-mobile start clears videoUrl, so the same video can be opened
            // again. Retries keep it, so a URL already opened is not reopened.
            if (!useMobile && retryCount == 0) videoUrl = null;
            // The web view is reused across retries and recreated only after removeWebView has
            // nulled it.
            if (webView == null) {
                webView = new WaterMarkWebView(activity);
                webView.setCallback(this);
            }

            parser = platformResolver.findParser(shareUrl);

            // Clearing first cancels the previous attempt's resolution, so only the latest attempt
            // loads a page.
            disposables.clear();
            disposables.add(
                    Flowable.create((FlowableOnSubscribe<String>) e -> {
                                Logger.info(TAG, "shareUrl: " + shareUrl);
                                // subscribeOn runs this resolution on the io scheduler. observeOn
                                // delivers the result to onRedirected on the main thread.
                                String redirectUrl = RedirectResolver.resolve(shareUrl);
                                Logger.info(TAG, "redirectUrl: " + redirectUrl);
                                e.onNext(redirectUrl);
                                e.onComplete();
                            }, BackpressureStrategy.BUFFER)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(url -> onRedirected(useMobile, url), t -> {
                                t.printStackTrace();
                                dismissLoading();
                                showFailureDialog();
                            })
            );
        } catch (Throwable e) {
            e.printStackTrace();
            dismissLoading();
            showFailureDialog();
        }
    }

    private void onRedirected(boolean useMobile, String url) throws Exception {
        loadWebUrl(useMobile, url);
    }

    private void loadWebUrl(boolean useMobile, String url) {
        try {
            String finalUrl = url;
            // Only mobile-mode attempts on iesdouyin.com links are rewritten. Every other URL
            // loads exactly as resolved.
            if (useMobile && finalUrl.contains("iesdouyin.com")) {
                String startFlag = "/video/";
                String endFlag = "?region=CN";
                int startIndex = finalUrl.indexOf(startFlag);
                int endIndex = finalUrl.indexOf(endFlag);
                String realUrl = null;
                if (startIndex > -1 && endIndex > -1) {
                    // Takes the text between "/video/" and "?region=CN", dropping one more
                    // character. For ".../video/123/?region=CN" the result is "123", which removes
                    // the slash before the query. If either marker is missing, neither the URL nor
                    // the user agent changes.
                    realUrl = finalUrl.substring(startIndex + startFlag.length(), endIndex - 1);
                    finalUrl = String.format("https://www.douyin.com/video/%s", realUrl);
                    final String[] userAgents = new String[]{
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763 %d",
                            "Mozilla/5.0 (Windows NT 10.1; Win64; x64) AppleWebKit/536.35 (KHTML, like Gecko) Chrome/64.0.3281.130 Safari/536.35 Edge/18.17762 %d",
                            "Mozilla/5.0 (Windows NT 10.2; Win64; x64) AppleWebKit/535.34 (KHTML, like Gecko) Chrome/64.0.3280.120 Safari/535.34 Edge/18.17761 %d",
                            "Mozilla/5.0 (Windows NT 10.3; Win64; x64) AppleWebKit/534.33 (KHTML, like Gecko) Chrome/64.0.3279.110 Safari/534.33 Edge/18.17760 %d",
                            "Mozilla/5.0 (Windows NT 10.4; Win64; x64) AppleWebKit/533.32 (KHTML, like Gecko) Chrome/64.0.3278.100 Safari/533.32 Edge/18.17759 %d",
                            "Mozilla/5.0 (X11; Ubuntu; Linux x86_64; rv:91.0) Gecko/20100101 Firefox/91.0 %d",
                            "Mozilla/5.0 (X10; Ubuntu; Linux x86_64; rv:90.0) Gecko/20100100 Firefox/90.0 %d",
                            "Mozilla/5.0 (X9; Ubuntu; Linux x86_64; rv:89.0) Gecko/20100090 Firefox/89.0 %d",
                            "Mozilla/5.0 (X8; Ubuntu; Linux x86_64; rv:88.0) Gecko/20100080 Firefox/88.0 %d",
                            "Mozilla/5.0 (X7; Ubuntu; Linux x86_64; rv:87.0) Gecko/20100070 Firefox/87.0 %d"
                    };
                    Random random = new Random();
                    // nextInt(10) yields 0 to 9, matching the ten entries in userAgents.
                    int randomNum = random.nextInt(10);
                    if (randomNum > 10) randomNum = 0;
                    // The %d is filled with the current time in milliseconds, so the string
                    // differs on each call.
                    String UA = String.format(userAgents[randomNum], System.currentTimeMillis());
                    // The user agent stays set on this web view for later loads until the view is
                    // destroyed.
                    webView.getSettings().setUserAgentString(UA);
                }
            }

            Logger.info(TAG, "finalUrl: " + finalUrl);
            webView.loadUrl(finalUrl);
        } catch (Throwable e) {
            e.printStackTrace();
            dismissLoading();
            showFailureDialog();
        }
    }

    private void showFailureDialog() {
        // A new dialog is built on each failure. Confirm only logs, and cancel does nothing.
        CommonImageDialog dialog = new CommonImageDialog(activity, R.drawable.png_share_video_failed, "视频提取不成功？"
                , "暂仅支持视频格式，请检查链接无误后再试"
                , null
                , "知道了"
                , new CommonImageDialog.ImageDialogCallback<String>() {
            @Override
            public void onConfirm() {
                Logger.info("dev", TAG + " -> CommonImageDialog show");
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }
}
