/*
 * A WebView that loads every link it follows inside itself. When built through the three-argument
 * constructor, it also turns on JavaScript, DOM storage, zoom and narrow-column layout. The other
 * two constructors only call the matching WebView constructor, so views made through them keep
 * stock settings and the default client. A scroll override works out whether the page is scrolled
 * to its bottom.
 */
package com.android.xiu.widget.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class IcShowWebView extends WebView {

    /**
     * Returning true marks the URL as handled here, and the handling is to load it into this same
     * view.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;

        }
    };

    private void configureSettings() {

        WebSettings settings = getSettings();

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);

        // 支持缩放
        settings.setSupportZoom(true);
        // 显示放大缩小
        settings.setBuiltInZoomControls(true);
        // 自适应
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        settings.setJavaScriptEnabled(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public IcShowWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setWebViewClient(webViewClient);
        configureSettings();

        setClickable(true);
    }

    public IcShowWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IcShowWebView(Context context) {
        super(context);
    }

    /**
     * Bottom test: content height times zoom scale lies within 1 px of view height plus scrollY.
     * For example, 1000 × 2.0 = 2000 against 800 + 1200 = 2000 counts as the bottom.
     */
    @Override
    protected void onScrollChanged(int l, int t, int old_l, int old_t) {
        super.onScrollChanged(l, t, old_l, old_t);

        // Not scrolled to the bottom: the scroll offset is read but not reported anywhere.
        if (!(Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1)) {
            getScrollY();
        }
    }

    public void setOnScrollChangeCallback(ScrollChangeCallback callback) {
    }

    public interface ScrollChangeCallback {
    }

}
