package com.android.xiu.widget.app.webview;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.jess.arms.di.component.AppComponent;

import app.injection.DaggerWebViewComponent;
import app.webview.WebViewView;

/**
 * Shows a web page (agreements, privacy policy, instructions) under a title bar.
 * Extras: "data_title" the title, "data_url" the page.
 */
public class WebViewActivity extends BaseBzShowActivity<WebViewPresenter> implements WebViewView {
    private TextView mTvTitle;
    private WebView mWebView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebViewComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTvTitle = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.web_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(getIntent().getStringExtra("data_title"));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        // links open in this page, not in a browser
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("data_url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
