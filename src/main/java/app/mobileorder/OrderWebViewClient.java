/*
 * Web view client for the order SDK page that watches page loads and requests to drive
 * OrderStateManager and pay-flow logging. A finished load of a URL containing "mobile/sdk" starts
 * state polling, any load error marks the flow dismissed, and SSL errors cancel the load. Each
 * request first passes through the request-object callback, which records certain URL fragments as
 * pay-flow steps. It then delegates to the string-URL overload, where a "policy/getPolicyInfo"
 * request marks the SDK as submitted, and the bridge client's default response is returned.
 */
package app.mobileorder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import app.logging.LogReporter;

import app.util2.AppExecutors;
import app.util2.Logger;

public class OrderWebViewClient extends BridgeWebViewClient {
	private String tag;

	public OrderWebViewClient(BridgeWebView webView, String tag) {
		super(webView);
		this.tag = tag;
	}

	@Override
	public void onPageStarted(final WebView webView, String s, Bitmap bitmap) {
		Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
		super.onPageStarted(webView, s, bitmap);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// Matching is by substring, so any URL containing this fragment, query strings included,
		// starts polling; startPolling ignores repeats.
		if (url.contains("mobile/sdk")) {
			OrderStateManager.getInstance().startPolling();
		}

		Logger.info("MOBILE_ORDER", tag + " -> onPageFinished -> url: " + url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Logger.info("MOBILE_ORDER", tag + " -> errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);

		// This runs for every error code before the switch, so even codes not listed below make
		// isPending true until completed is set.
		OrderStateManager.getInstance().setDismissed(true);

		// The three network errors only add a log line when the SDK page failed; every other code
		// does nothing more.
		switch (errorCode) {
			case WebViewClient.ERROR_HOST_LOOKUP:
			case WebViewClient.ERROR_CONNECT:
			case WebViewClient.ERROR_TIMEOUT:
				if (failingUrl.contains("mobile/sdk")) {
					Logger.info("MOBILE_ORDER", tag + " -> loaded sdk html error");
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
		// Invalid certificates are rejected instead of trusted
		if (handler != null) {
			try {
				handler.cancel();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		String url = request.getUrl().toString();

		Logger.info("MOBILE_ORDER", tag + " -> shouldInterceptRequest -> url: " + url);

		if (url.contains("migunetsdk/verifiCode/smsReq")) {
			// shouldInterceptRequest is called off the main thread, so the SMS log trigger is
			// posted to the main thread with zero delay.
			AppExecutors.runOnMainDelayed(() -> saveSmsLog(), 0L);
		} else if (url.contains("migunetsdk/charge/monOrder")) {
			LogReporter.getInstance().savePayFlow(new PayFlowLogReq("operator_pay_sure"));
		} else if (url.contains("migunetsdk/charge/quitPay")) {
			LogReporter.getInstance().savePayFlow(new PayFlowLogReq("operator_pay_cancel"));
		}

		// Every request reaches the string overload, which is where the getPolicyInfo check and
		// the default response are kept; as a result, the URL is logged twice.
		return shouldInterceptRequest(view, url);
	}

	private static void saveSmsLog() {
		AdGuideManager.getInstance().trigger("save_sms_log");
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		try {
			Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
			// An empty URL skips the checks and goes straight to the default response.
			if (TextUtils.isEmpty(url)) {
				return super.shouldInterceptRequest(view, url);
			}

			Logger.info("MOBILE_ORDER", tag + " -> shouldInterceptRequest -> url: " + url);

			if (url.contains("policy/getPolicyInfo")) {
				OrderStateManager.getInstance().setSdkSubmitted(true);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return super.shouldInterceptRequest(view, url);
	}
}
