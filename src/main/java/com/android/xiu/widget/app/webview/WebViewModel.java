package com.android.xiu.widget.app.webview;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.webview.WebViewService;

/**
 * Model of the web page screen. The page loads by itself, so the model makes no requests.
 */
public class WebViewModel extends BaseModel implements WebViewService {
    Gson gson;
    Application application;

    public WebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
