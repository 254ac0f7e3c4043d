/*
 * WebView that loads a page and reports its video two ways: request interception passes any http
 * request whose URL contains a fixed marker to onVideoUrlFound, and, when the final page finishes
 * without that, injected script sends the page HTML through the java_obj bridge to
 * onSourceReceived. videoDetected links the two paths: cleared on each page start and set by
 * either path, and while it is set no script is injected.
 */
package com.android.xiu.widget.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.util.StringUtils;

import app.util2.Logger;

/**
 * 解析去水印
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class WaterMarkWebView extends WebView {

    private WaterMarkCallback callback;
    private boolean videoDetected;//是否已获取到视频

    public WaterMarkWebView(Context context) {
        super(context);
        initSettings();
    }

    private void initSettings() {
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The name java_obj must match window.java_obj in the script built by getHtml.
        addJavascriptInterface(new JsBridge(this), "java_obj");
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.info("WaterMark", "onPageFinished -> url: " + url);
                if (!videoDetected && TextUtils.equals(url, view.getUrl())) {//url相等,说明是最终页
                    getHtml();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared on every page start so detection from an earlier page does not suppress
                // injection for the next one.
                videoDetected = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors are never proceeded past: the handler is cancelled, and any
                // throw from that is ignored.
                if (handler != null) {
                    try {
                        handler.cancel();
                    } catch (Throwable th) {
                    }
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this off the UI thread, so onVideoUrlFound runs there too;
                // startsWith("http") also matches https, and every matching request triggers a
                // callback, not just the first.
                if (request != null && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    boolean http0 = url.startsWith("http");
                    if (http0) {
                        if (url.contains("douyinvod")) {
                            Logger.info("WaterMark", "shouldInterceptRequest -> url: " + request.getUrl());
                            videoDetected = true;
                            if (callback != null) {
                                callback.onVideoUrlFound(url);
                            }
                        }
                    }
                }
                // The request is only observed; returning the default lets the WebView load it
                // normally.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in this same view; any other scheme is offered to apps
                // as a browsable VIEW intent with component and selector cleared.
                boolean http0 = url.startsWith("http://");
                boolean http1 = url.startsWith("https://");
                if (http0 || http1) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    getContext().startActivity(intent);
                    return true;
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Injects a script that, once per page window, starts a one-second timer: each tick sends the
     * page HTML to getSource, and the tick that finds video elements mutes them all and stops the
     * timer before that last send. Because videoTimerId stays set after clearing, calling this
     * again on the same page starts no new timer.
     */
    private synchronized void getHtml() {
        try {
            this.loadUrl("" +
                    "javascript:(function(){ " +
                    "if(!window.videoTimerId){ " +
                    "window.videoTimerId=window.setInterval(function(){ var videos=document.getElementsByTagName('video');" +
                    "if(videos && videos.length>0){ " +
                    "if(window.videoTimerId){ window.clearInterval(window.videoTimerId); } " +
                    "for(var i=0;i<videos.length;i++){ videos[i].muted = true; } } window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'); }, 1000); } " +
                    "})()");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    class JsBridge {

        public WaterMarkWebView webView;

        public JsBridge(WaterMarkWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void getSource(String source) {
            // Called from page script on a WebView background thread; any non-blank source
            // containing "video" marks detection, and the source is forwarded either way.
            videoDetected = StringUtils.isNotBlank(source) && source.contains("video");
            if (callback != null) {
                callback.onSourceReceived(source);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCallback(WaterMarkCallback callback) {
        this.callback = callback;
    }

    public interface WaterMarkCallback {

        boolean onSourceReceived(String source);

        void onVideoUrlFound(String videoUrl);
    }

    public WaterMarkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public WaterMarkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }
}
