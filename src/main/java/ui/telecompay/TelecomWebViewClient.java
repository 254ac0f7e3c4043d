/*
 * Watches the payment page's navigation and maps finished URLs to PayPageListener events: a
 * confirm URL means the page is shown, a success URL means paid, and a fail URL means failed. On
 * failure it also reads the order number and error details from the URL and sends them to the
 * server in the background before calling the listener. SSL errors cancel the load, and page
 * starts and resource requests raise the calling thread's priority.
 */
package ui.telecompay;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.android.xiu.widget.app.GlobalApp;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.NotifyTelecomResultReq;

import app.biz.impl.ApiFactory;
import app.biz.ApiService;
import task.AsyncTask;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

/**
 * 运营商支付界面回调
 */
public class TelecomWebViewClient extends BridgeWebViewClient {
	private String tag;
	private PayPageListener listener;
	public interface PayPageListener {
		void onPaySuccess();
		void onPayFailed();
		void onPageShow();
	}

	public TelecomWebViewClient(BridgeWebView webView, String tag, PayPageListener listener) {
		super(webView);
		this.tag = tag;
		this.listener = listener;
	}

	/**
	 * Runs without waiting for a reply: the request runs in doInBackground and errors are only
	 * printed. onPageFinished calls the listener right after scheduling this, so the outcome never
	 * depends on the server's answer.
	 */
	private void notifyTelecomResult(NotifyTelecomResultReq req) {
		try {
			ApiService service = ApiFactory.create(GlobalApp.getContext());
			AsyncTask.execute(new AsyncTask.TaskCallback() {
				BaseRingResp response = null;

				@Override
				public void onError(Exception e) {
					e.printStackTrace();
				}

				@Override
				public void doInBackground() {
					response = service.notifyTelecomResult(req);
				}

				@Override
				public void onPostExecute() {
					try {
						if (response != null) {
							response.isFlag();
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Logger.error("TELECOM_ORDER", "onPageFinished->url: " + url);
		// Matching is by substring on the full URL, checked in this order, so a URL containing
		// both the confirm and success paths counts only as shown. The preference flag is set each
		// time the confirm page finishes.
		if(url.contains("payauth/confirm")) {
			if(listener != null) {
				listener.onPageShow();
			}
			PrefsStore.getInstance().putBoolean("has_shown_operatory_pay_page", true);
		} else if(url.contains("pay/success")) {
			if(listener != null) {
				listener.onPaySuccess();
			}
		} else if(url.contains("pay/fail")) {
			// Decoded first so the parameters parse from plain text; for example
			// ...pay/fail?order_no=A1&errCode=E2&errMsg=x yields a request built from A1, E2 and
			// x.
			url = StringUtils.decodeUrl(url);
			String orderNo = StringUtils.getQueryParam(url, "order_no");
			String errCode = StringUtils.getQueryParam(url, "errCode");
			String errMsg = StringUtils.getQueryParam(url, "errMsg");
			NotifyTelecomResultReq req = new NotifyTelecomResultReq(orderNo, errCode, errMsg);
			notifyTelecomResult(req);
			if(listener != null) {
				listener.onPayFailed();
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Priority -1 is one step more favourable than the default 0 on Android's thread priority
		// scale, where lower values run sooner.
		Process.setThreadPriority(-1);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Logger.error("TELECOM_ORDER", "errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
	}

	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		try {
			// Cancelling on any SSL error stops loading that resource instead of proceeding past
			// the certificate problem.
			handler.cancel();
		} catch (Throwable localThrowable) {
		}
	}
	
	@TargetApi(21)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		// The API 21 entry point delegates to the string overload so both paths share the same
		// handling.
		return shouldInterceptRequest(view, request.getUrl().toString());
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		Process.setThreadPriority(-1);
		if (TextUtils.isEmpty(url)) {
			return super.shouldInterceptRequest(view, url);
		}
		return super.shouldInterceptRequest(view, url);
	}

}
