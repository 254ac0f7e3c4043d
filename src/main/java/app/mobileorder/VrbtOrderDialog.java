/*
 * Singleton that runs a Vrbt order through an SDK web page hosted in a full-screen, transparent
 * activity window. initWebView prepares the root activity's window and web view, builds a Base64
 * JSON parameter from device info and the phone number, appends it to the stored order URL and
 * loads it with OrderWebViewClient attached. open records the calling activity and phone number.
 * If the page has already reported "init_success", it shows loading and sends "open_set" at once;
 * otherwise it marks the open as pending and loads the page again. onResponse handles JSON
 * messages from the page whose func_name picks the action: it shows or hides the order activity,
 * saves charge results, and after a successful order refreshes the user and sets the current video
 * through VrbtOrderManager.
 */
package app.mobileorder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSON;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.access.model.req.SetVrbtReq;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.H5Param;
import com.galmevio.client.domain.entity.MobileData;
import com.galmevio.client.domain.entity.MobileSdkParam;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.mobile.MobileVrbtOrderGlobalActivity;

import app.order.VrbtOrderManager;
import app.order.UserSessionHelper;

import com.github.lzyzsd.jsbridge.ResponseCallback;
import com.github.lzyzsd.jsbridge.ResponseHandler;
import com.github.lzyzsd.jsbridge.DefaultResponseHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.biz.impl.ApiFactory;

import app.ring.util.RingUtils;

import app.net.MessageFilter;

import app.session.AppState;

import app.logging.LogReporter;

import app.util.ActivityUtils;
import app.util.Base64Utils;
import app.util.ToastUtils;

import app.util2.ActivityHelper;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

import com.android.xiu.widget.widget.LoadingDialog;
import com.dranolin.widget.R;

public class VrbtOrderDialog implements DialogInterface.OnKeyListener, ResponseHandler {
	private static final String logTag;
	private Window window;
	private String url;
	private BridgeWebView webView;
	/**
	 * Set only by initWebView; it owns the window and web view, and moveToBack sends its task to
	 * the back.
	 */
	private Activity rootActivity;
	/**
	 * The caller of open or startOrder; it launches the order activity, hosts the loading dialog,
	 * and is finished on hide or error.
	 */
	private Activity currentActivity;
	/**
	 * True once the page sends init_success; resetState clears it together with pendingOpen.
	 */
	private boolean initDone;
	private String phoneNumber;
	private LoadingDialog loadingDialog;
	private String loadingText;
	/**
	 * Remembers an open requested before the page was ready, so init_success can complete it and
	 * initWebView can show loading meanwhile.
	 */
	private boolean pendingOpen;

	static {
		logTag = "r";
	}

	public static VrbtOrderDialog getInstance() {
		return InstanceHolder.getInstance();
	}

	private static class InstanceHolder {
		private static VrbtOrderDialog INSTANCE = new VrbtOrderDialog();

		static VrbtOrderDialog getInstance() {
			return InstanceHolder.INSTANCE;
		}

	}

	private VrbtOrderDialog() {
		// empty
	}


	private void callH5(H5Param h5Param) {
		try {
			String json = JSON.toJSONString(h5Param);
			Logger.info("MOBILE_ORDER", logTag + " -> callH5: " + json);
			// Line breaks from the encoder are stripped so the payload stays one string.
			String base64 = Base64Utils.encodeUtf8Base64(json).replace("\n", "");
			webView.d("callH5", base64, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String data, ResponseCallback callback) {
		Logger.info("MOBILE_ORDER", logTag + " -> callAndroid data: " + data);

		try {
            MobileData mobileData = JSON.parseObject(data, MobileData.class);
            // A non-blank message passes through MessageFilter before it can appear in a toast.
            if (StringUtils.isNotBlank(mobileData.getMsg())) {
                mobileData.setMsg(MessageFilter.filter(mobileData.getMsg()));
            }

            // Names are compared ignoring case. A message without func_name throws here, and the
            // catch only prints it, so such a message has no effect.
            if (mobileData.getFunc_name().equalsIgnoreCase("open_error")) {
				dismissLoading();
				// On open_error the host task goes to the back and the current activity finishes
				// before the filtered message is shown.
				moveToBack();
				finishActivity();

				if (StringUtils.isNotBlank(mobileData.getMsg())) {
					ToastUtils.showToastText(mobileData.getMsg());
				}

				LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
			} else if (mobileData.getFunc_name().equalsIgnoreCase("open_month")) {
				// The pay-flow step is recorded before the flag is checked, so failures set it
				// too.
				AppState.getInstance().setPayFlowStep(EnumPayType.运营商.getCode());
				// Only flag "1" counts as success; any other value, null included, saves a failed
				// charge log.
				if ("1".equals(mobileData.getFlag())) {
					PrefsStore.getInstance().putBoolean("is_vip", true);
					PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
					queryAndSaveUser(phoneNumber);
					Video currentVideo = AppState.getInstance().getCurrentVideo();
					VrbtOrderManager vrbtOrderManager = new VrbtOrderManager(currentActivity, currentVideo);
					// AppState must hold a current video here. If it is null, this throws, and the
					// catch skips the success charge log.
					vrbtOrderManager.setVrbt2(new SetVrbtReq(phoneNumber, currentVideo.getId()), false);
					LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
				} else {
					LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
				}
			} else if (mobileData.getFunc_name().equalsIgnoreCase("show_frame")) {
				dismissLoading();
				openOrderActivity();
			} else if (mobileData.getFunc_name().equalsIgnoreCase("hide_frame")) {
				dismissLoading();
				moveToBack();
				finishActivity();
			} else if (mobileData.getFunc_name().equalsIgnoreCase("init_success")) {
				initDone = true;
				// pendingOpen is not cleared here, so a later init_success sends open_set again
				// unless resetState runs first.
				if (pendingOpen) {
					openSetPage();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void finishActivity() {
		try {
			// An activity that is already finishing is skipped, so finish and its transition are
			// not applied twice.
			if (currentActivity != null && !currentActivity.isFinishing()) {
				currentActivity.finish();
				currentActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void moveToBack() {
		try {
			if (rootActivity != null) {
				// The true argument lets this work even when rootActivity is not the task root;
				// the task moves behind others without being finished.
				rootActivity.moveTaskToBack(true);
				rootActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void startOrder(Activity activity) {
		try {
			// The order activity is launched only when rootActivity is unusable, as judged by
			// ActivityHelper; an existing host is left as it is.
			if (ActivityHelper.isActivityInvalid(rootActivity)) {
				currentActivity = activity;
				Intent intent = new Intent(currentActivity, MobileVrbtOrderGlobalActivity.class);
				currentActivity.startActivity(intent);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void initWebView(Activity rootActivity) {
		try {
			this.rootActivity = rootActivity;
			loadingText = rootActivity.getString(R.string.processing_please_wait);
			window = this.rootActivity.getWindow();
			// The transparent background and match-parent size turn the host window into a
			// full-screen overlay for the page.
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.setContentView(R.layout.dialog_vrbt_order);
			window.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
			// Clearing these flags lets the window take focus and soft input, which input fields
			// on the page depend on.
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

			webView = (BridgeWebView) this.rootActivity.findViewById(R.id.wv_sdk);
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.setDefaultHandler(new DefaultResponseHandler());
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

			WebSettings settings = webView.getSettings();
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			// With caching off, every load fetches the page again. File access is disabled, while
			// JavaScript and DOM storage are enabled for the SDK page.
			settings.setAppCacheEnabled(false);
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

			settings.setAllowFileAccess(false);
			settings.setDomStorageEnabled(true);
			settings.setJavaScriptEnabled(true);

			String adSlotId = DeviceInfo.getInstance().getChannelPosId();
			String appKey = DeviceInfo.getInstance().getChannelKey();
			String appVersion = DeviceInfo.getInstance().getVersionName();
			String udid = DeviceInfo.getInstance().getUdid();
			// phoneNumber is whatever open last set; open assigns it before calling this method,
			// so the new number goes into the parameter.
			MobileSdkParam mobileSdkParam = new MobileSdkParam(adSlotId, appKey, phoneNumber, appVersion, udid);
			String json = JSON.toJSONString(mobileSdkParam);
			String queryParam = Base64Utils.encodeUtf8Base64(json);

			// The Base64 parameter is appended to the stored URL string as it is, followed by a
			// fixed v parameter. The stored string must therefore already end with the query key
			// it belongs to.
			url = PrefsStore.getInstance().getString("mobile_order_url") + queryParam + "&v=555";
			webView.setWebViewClient(new OrderWebViewClient(webView, logTag));
			webView.p("callAndroid", this);
			webView.loadUrl(url);
			// Loading shows only while an open is waiting; show_frame, hide_frame or open_error
			// later dismiss it.
			if (pendingOpen) {
				showLoading();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears only the two open flags; the web view, the activities and phoneNumber are kept.
	 */
	public void resetState() {
		initDone = false;
		pendingOpen = false;
	}

	public void openOrderActivity() {
		try {
			if (currentActivity != null) {
				Intent intent = new Intent(currentActivity, MobileVrbtOrderGlobalActivity.class);
				// NEW_TASK lets the launch work from whichever activity is current. The soft input
				// mode below is applied to the caller's window, not to the new activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				currentActivity.startActivity(intent);
				currentActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
				currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back sends the task to the back without finishing it, and returning true consumes every
		// key event.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			moveToBack();
		}

		return true;
	}

	public void open(Activity activity, String phone) {
		currentActivity = activity;
		phoneNumber = phone;
		// Before init_success this reloads into rootActivity, which must already be set by an
		// earlier initWebView call.
		if (initDone) {
			showLoading();
			openSetPage();
		} else {
			pendingOpen = true;
			initWebView(rootActivity);
		}
	}

	private void openSetPage() {
		callH5(new H5Param("open_set", phoneNumber, "", "", EnumOrderFrom.设视频彩铃.getCode()));
	}

	private void queryAndSaveUser(String phone) {
		try {
			// The lookup runs on the io scheduler and its result is delivered on the main thread,
			// where the login user information is refreshed.
			Observable.create(new ObservableOnSubscribe<QueryUserInfoRingResp>() {
				@Override
				public void subscribe(ObservableEmitter<QueryUserInfoRingResp> emitter) throws Exception {
					queryUserInfo(phone, emitter);
				}
			}).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<QueryUserInfoRingResp>() {
						@Override
						public void onSubscribe(Disposable d) {
							// empty
						}

						@Override
						public void onNext(QueryUserInfoRingResp queryUserInfoRingResp) {
							// A null response, or one without a user, leaves the session
							// unchanged.
							if (queryUserInfoRingResp == null || queryUserInfoRingResp.getUser() == null) {
								return;
							}

							UserSessionHelper.refreshLoginUserInfo(GlobalApp.c(), queryUserInfoRingResp.getUser());
						}

						// Lookup errors are dropped, with no retry and no notice to the user.
						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {
							PrefsStore.getInstance().remove("temp_mobile");
						}
					});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blocking API call made on the io thread; any failure is forwarded to onError as well as
	 * printed.
	 */
	private static void queryUserInfo(String phone, ObservableEmitter<QueryUserInfoRingResp> emitter) throws Exception {
		try {
			QueryUserInfoRingResp queryUserInfoRingResp = ApiFactory.create(GlobalApp.c()).queryUserInfoByMobileForMobile(phone, EnumOrderFrom.设视频彩铃.getCode(), EnumLoginType.订购.getCode(), "");
			emitter.onNext(queryUserInfoRingResp);
		} catch (Throwable e) {
			emitter.onError(e);
			e.printStackTrace();
		}
	}

	private void showLoading() {
		try {
			// Only one loading dialog exists at a time, and none is created for an invalid
			// activity.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return;
			}

			if (ActivityUtils.isActivityInvalid(currentActivity)) {
				return;
			}

			loadingDialog = new LoadingDialog(currentActivity, loadingText, true);
			loadingDialog.show();
			// Back dismisses the loading dialog, but handleBackKey returns false, so the key event
			// is not consumed.
			loadingDialog.setOnKeyListener((dialog, keyCode, event) -> handleBackKey(dialog, keyCode, event));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dismissLoading();
		}

		return false;
	}

	private void dismissLoading() {
		try {
			// When currentActivity is invalid, the dialog is left alone rather than dismissed
			// against a dead window.
			if (ActivityUtils.isActivityInvalid(currentActivity)) {
				return;
			}

			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
