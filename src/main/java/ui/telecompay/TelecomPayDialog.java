/*
 * Hosts an operator payment web page in a full-screen, non-cancelable dialog and turns page
 * outcomes into PayListener callbacks and log reports. One shared instance is reused across
 * payments. open stores the caller's activity, order data and listener, dismisses any previous
 * dialog, builds a fresh dialog and BridgeWebView, shows a loading dialog and loads the URL. The
 * dialog is built hidden and becomes visible only when TelecomWebViewClient reports the confirm
 * page. The close button, the back key or a failed payment dismiss it; a success leaves the dialog
 * to the listener.
 */
package ui.telecompay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.ui.activity.IcShowOrderActivity;

import app.logging.LogReporter;
import app.search.BaseDialog;
import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import com.github.lzyzsd.jsbridge.DefaultResponseHandler;
import app.util2.AppExecutors;
import app.util2.StringUtils;
import dialog.LoadingDialog2;

public class TelecomPayDialog extends BaseDialog implements DialogInterface.OnKeyListener, View.OnClickListener{
	/**
	 * Rebuilt on every open; releaseWebView dismisses it but keeps the reference, so showDialog
	 * always acts on the most recently built dialog.
	 */
	private AlertDialog dialog;
	private BridgeWebView webView;
	private ProgressBar progressBar;
	private LoadingDialog2 loadingDialog;
	private String title;
	private String tag = TelecomPayDialog.class.getSimpleName();
	
	
	private PayListener listener;
	private Activity activity;
	private Integer orderFrom;
	private Integer orderTypeCode;
	private RingItem ringItem;
	private Window window;
	private ImageView closeButton;
	
	/**
	 * Lives in the singleton and is reused across opens; it reads the progressBar field, so it
	 * always drives the bar of the latest dialog.
	 */
	private WebChromeClient chromeClient = new WebChromeClient() {
		private void dismissWhenLoaded() {
			dismissLoading();
		}

		@Override
		public void onProgressChanged(WebView view, int progress) {
			try {
				if (progress == 100) {
					progressBar.setVisibility(View.GONE);
					// The one-second delay keeps the loading dialog over the page briefly after
					// loading completes; dismissLoading returns early if the activity is no longer
					// valid by then.
					AppExecutors.runOnMainDelayed(() -> {
						dismissWhenLoaded();
					}, 1000);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(progress);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	};
	
	public interface PayListener {
		void onUserCancel();
		void onPaySuccess(Activity act, RingItem ringItem, Integer orderTypeCode, Integer orderFrom);
		void onPayFailed();
	}


	/**
	 * The holder class defers creating the instance until getInstance first runs, and JVM class
	 * initialisation makes that a single instance.
	 */
	private static class InstanceHolder {
		private static TelecomPayDialog INSTANCE = new TelecomPayDialog();

		static TelecomPayDialog get() {
			return INSTANCE;
		}
	}

	/**
	 * Must run after activity is set. The dialog is shown before its window content and size are
	 * set, and initWebView hides it again after setup; clearing FLAG_ALT_FOCUSABLE_IM and
	 * FLAG_NOT_FOCUSABLE lets the window take focus and an input method.
	 */
	private void initDialog(){
		dialog = new AlertDialog.Builder(activity, R.style.BaseDialogTheme).create();
		dialog.setCancelable(false);
		showDialog();
		dialog.setOnKeyListener(this);
		window = dialog.getWindow();
		window.setContentView(R.layout.dialog_telecom_pay);
		window.setGravity(Gravity.CENTER);
		android.view.WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(p);
		window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM| android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		closeButton = (ImageView)window.findViewById(R.id.iv_close);
		closeButton.setOnClickListener(this);
	}

	public static TelecomPayDialog getInstance() {
		return InstanceHolder.get();
	}
	
	/**
	 * The listener hears of the cancel only when the host activity is an IcShowOrderActivity, but
	 * the close event is logged in every case.
	 */
	private void onUserCancel() {
		releaseWebView();
		LogReporter.getInstance().setPrefix("取消包月支付后的广告解锁");
		if (activity != null && activity instanceof IcShowOrderActivity) {
			if (listener != null) {
				listener.onUserCancel();
			}
		}

		UserActionLogSaveReq req = new UserActionLogSaveReq("pay_page_close")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.运营商.getCode());
		LogReporter.getInstance().saveUserActionLog(req);
	}
	
	/**
	 * A first back press, not a repeat, only dismisses the loading dialog; returning false in both
	 * branches leaves the event to the loading dialog's default handling.
	 */
	private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dismissLoading();
			return false;
		}
		return false;
	}
	
	/**
	 * Does nothing to a null dialog, and any thrown error is printed and swallowed, so callers can
	 * invoke it before the first open.
	 */
	public void releaseWebView() {
		try {
			KeyboardUtils.hideKeyboardForView(webView);
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void dismissLoading() {
		try {
			if (ActivityUtils.isActivityInvalid(activity)) return;
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Must follow open's assignment of activity, since the title string and the dialog come from
	 * it. A thrown error is printed and stops setup partway, so open checks webView before
	 * loading.
	 */
	public void initWebView() {
		try {
			title = activity.getString(R.string.processing_please_wait);
			initDialog();
			webView = (BridgeWebView) dialog.findViewById(R.id.jsbridge_webview);
			progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
			webView.setDefaultHandler(new DefaultResponseHandler());
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			WebSettings webSettings = webView.getSettings();
			
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			// No app cache and LOAD_NO_CACHE make each open fetch the page fresh; JavaScript and
			// DOM storage are enabled for the page and the bridge, while file access is off.
			webSettings.setAppCacheEnabled(false);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setAllowFileAccess(false);
			webSettings.setDomStorageEnabled(true);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setTextSize(WebSettings.TextSize.NORMAL);
			
			webView.setWebViewClient(new TelecomWebViewClient(webView, tag, new TelecomWebViewClient.PayPageListener() {
				@Override
				public void onPaySuccess() {
					if(listener != null) {
						listener.onPaySuccess(activity, ringItem, orderTypeCode, orderFrom);
					}
					LogReporter.getInstance().savePayFlow(new PayFlowLogReq("operator_pay_sure"));
					// pay_status 1 marks success here and 2 marks failure below; both outcomes
					// also log the same operator_pay_sure pay-flow event.
					LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
							  .buildProperties("order_from", orderFrom)
							  .buildProperties("pay_type", EnumPayType.运营商.getCode())
							  .buildProperties("pay_status", 1));
				}
				
				@Override
				public void onPayFailed() {
					if(listener != null) {
						listener.onPayFailed();
					}
					releaseWebView();
					LogReporter.getInstance().setPrefix("订购失败后的广告解锁");
					LogReporter.getInstance().savePayFlow(new PayFlowLogReq("operator_pay_sure"));
					LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
							  .buildProperties("order_from", orderFrom)
							  .buildProperties("pay_type", EnumPayType.运营商.getCode())
							  .buildProperties("pay_status", 2));
				}
				
				@Override
				public void onPageShow() {
					// Reveals the dialog that initWebView left hidden, once the confirm page has
					// finished loading.
					showDialog();
					LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_operator_pay_page"));
					LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay_page_show")
							  .buildProperties("order_from", orderFrom)
							  .buildProperties("pay_type", EnumPayType.运营商.getCode()));
				}
			}));
			
			webView.setWebChromeClient(chromeClient);
			// Stays hidden until onPageShow; the loading dialog from open covers the wait.
			dialog.hide();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.iv_close) {
			onUserCancel();
		}
	}

	/**
	 * Returning true consumes every key reaching the dialog, so a first back press cancels and no
	 * key reaches the dialog's default handling.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onUserCancel();
		}
		return true;
	}

	/**
	 * A blank URL leaves all state unchanged and shows nothing. For example, open(act, url, item,
	 * 2, 5, l) stores 2 as orderTypeCode and 5 as orderFrom, dismisses the previous dialog, builds
	 * a new one, then shows loading before loadUrl so the spinner covers the page start.
	 */
	public void open(Activity activity, String url, RingItem ringItem, Integer orderTypeCode, Integer orderFrom, PayListener listener) {
		if(StringUtils.isBlank(url)) return;
		this.activity = activity;
		this.ringItem = ringItem;
		this.orderTypeCode = orderTypeCode;
		this.orderFrom = orderFrom;
		this.listener = listener;
		releaseWebView();
		initWebView();
		showLoading();

		if(webView != null) {
			webView.loadUrl(url);
		}
	}

	public void showDialog() {
		try {
			if (dialog != null) {
				dialog.show();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Never creates a second loading dialog while one is showing, nor one for an invalid activity;
	 * back presses on it go to handleBackKey.
	 */
	public void showLoading() { 
		try {
			if (loadingDialog != null && loadingDialog.isShowing())
				return;
			if (ActivityUtils.isActivityInvalid(activity)) return;
			
			loadingDialog = new LoadingDialog2(activity, title, true);
			loadingDialog.show();
			loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
				return handleBackKey(dialog, keyCode, event);
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Private, so getInstance is the only way to obtain the dialog.
	 */
	private TelecomPayDialog(){}
	
}
