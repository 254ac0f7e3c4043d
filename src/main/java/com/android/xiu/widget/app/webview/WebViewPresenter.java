package com.android.xiu.widget.app.webview;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import app.webview.WebViewService;
import app.webview.WebViewView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the web page screen; the page itself does the work, so it only holds what the
 * component injects until the screen goes.
 */
public class WebViewPresenter extends BasePresenter<WebViewService, WebViewView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public WebViewPresenter(WebViewService model, WebViewView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        application = null;
        imageLoader = null;
        appManager = null;
    }
}
