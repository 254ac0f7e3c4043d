package app.belrelin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.ring.entity.RingItem;

import app.util2.ActivityHelper;

/**
 * China Unicom's payment confirmation page, shown full screen in a web view. The page's result
 * address decides the outcome: "pay/success" confirms, "pay/fail" or leaving the page cancels.
 */
public class UnicomPayDialog {

    public interface PayCallback {
        void onCancel();

        void onConfirm(Activity activity, RingItem ringItem, Integer orderTypeCode, Integer orderFrom);
    }

    private static final UnicomPayDialog INSTANCE = new UnicomPayDialog();

    private Dialog dialog;
    private boolean closeEnabled = true;

    private UnicomPayDialog() {
    }

    public static UnicomPayDialog getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the back key may leave the page before it has a result.
     */
    public void setCloseEnabled(boolean closeEnabled) {
        this.closeEnabled = closeEnabled;
    }

    public void open(final Activity activity, String url, final RingItem ringItem, final Integer orderTypeCode,
                     final Integer orderFrom, final PayCallback callback) {
        if (TextUtils.isEmpty(url) || ActivityHelper.isActivityInvalid(activity)) {
            return;
        }
        dismiss();
        WebView webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                if (pageUrl == null) {
                    return;
                }
                if (pageUrl.contains("pay/success")) {
                    dismiss();
                    if (callback != null) {
                        callback.onConfirm(activity, ringItem, orderTypeCode, orderFrom);
                    }
                } else if (pageUrl.contains("pay/fail")) {
                    cancel(callback);
                }
            }
        });
        dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && closeEnabled) {
                cancel(callback);
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        dialog.show();
        webView.loadUrl(url);
    }

    private void cancel(PayCallback callback) {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
