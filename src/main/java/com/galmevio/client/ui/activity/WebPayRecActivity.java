/*
 * Shows a recommended payment offer and takes the user through agreement, login and order creation
 * before closing with a result. initData fills the page from a custom config string and sets
 * orderStatus, mobile, orderFrom and api, which the later steps share. The open button either
 * calls startPay directly or, with no stored user, shows a login; onCallBack then runs
 * queryEnableWebpay before startPay. startPay creates an order in the background and hands the
 * returned body to an AlipayPayHandler, whose status goes to onPayStatus. Outcomes end in
 * exitWithSuccess, exitWithCancel or handleFailure, which post CloseActivityEvent so that
 * onEventMainThread finishes the page.
 */
package com.galmevio.client.ui.activity;

import bus.EventBus2;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import alipay.AlipayPayHandler;
import alipay.WebPayBase;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.QueryEnableWebpayReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import prefs.SpHelper;

import app.logging.LogReporter;

import app.order.RingSetManager;
import app.order.LoginLauncher;

import app.biz.ApiService;

import app.biz.impl.ApiFactory;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.event.ResultEvent;
import event.UserInfoUpdatedEvent;
import app.event.CloseActivityEvent;
import app.event.OpenVipEvent;

import app.callback.ResultCallback;

import app.util.ToastUtils;
import app.util.StringUtils;
import app.util.ActivityUtils;
import app.util2.ViewAnimations;

import app.analytics.EventTracker;

import task.AsyncTask;

import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.DateTimeUtils;
import app.util2.ScreenUtils;

import app.device.RomUtils;
import com.dranolin.widget.R;

public class WebPayRecActivity extends RingBaseActivity implements ResultCallback<Integer, String> {
	public static final String TAG = "WebPayRecActivity";
	@BindView(R.id.btn_open) Button mBtnOpen;
	@BindView(R.id.check_privacy_policy) CheckBox mCheckPrivacyPolicy;
	@BindView(R.id.layout_privacy_policy) LinearLayout mLayoutPrivacyPolicy;
	@BindView(R.id.tv_webpay_rec_oprice) TextView mTvOrigPrice;
	@BindView(R.id.tv_webpay_rec_price) TextView mTvPrice;
	@BindView(R.id.tv_privacy_policy) TextView mTvPrivacyPolicy;
	@BindView(R.id.tv_webpay_rec_tip) TextView mTvTip;
	private ApiService api;
	private WebPayBase payClient;
	private int orderFrom;
	private String mobile;
	private Unbinder unbinder;
	/**
	 * Read from the order_status intent extra in initData, and -1 when that extra is absent. The
	 * value 1 selects the webpay_rec_info config and createAliRecOrder; any other value selects
	 * alipay_rec_info and createAliOrder.
	 */
	private int orderStatus = -1;
	/**
	 * True when orderFrom differs from the EnumOrderFrom.设铃声 code; the exit paths then post bus
	 * events instead of calling RingSetManager.
	 */
	private boolean notRingtoneOrder;

	/**
	 * Failure exit for errors, rejected orders, failed payments and a missing user after login. It
	 * posts a ResultEvent or calls handleNoAd, marks can_not_open_vip and closes the page.
	 */
	private void handleFailure() {
		if (notRingtoneOrder) {
			EventBus2.getDefault().post(new ResultEvent(orderFrom));
		} else {
			RingSetManager.getInstance().handleNoAd();
		}
		if (orderStatus == -1) {
			PrefsStore.getInstance().putBoolean("need_show_webpay_rec", true);
		}
		PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
		PrefsStore.getInstance().putBoolean("can_not_open_vip", true);
		EventBus2.getDefault().post(new CloseActivityEvent());
	}

	/**
	 * 成功 refreshes the user, marks icshow_is_vip, logs a successful charge and exits with success.
	 * 取消 exits as a cancel. Every other code is a failure, and among those only 支付失败 also writes a
	 * failed charge log.
	 */
	private void onPayStatus(int payStatus) {
		if (payStatus == EnumWebPayStatus.成功.getCode()) {
			refreshUserInfo();
			PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
			LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
			exitWithSuccess();
		} else if (payStatus == EnumWebPayStatus.取消.getCode()) {
			exitWithCancel();
		} else {
			if (payStatus == EnumWebPayStatus.支付失败.getCode()) {
				LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
			}
			handleFailure();
		}
	}

	private void exitWithSuccess() {
		if (notRingtoneOrder) {
			EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
		} else {
			RingSetManager.getInstance().notifyCallback(0);
		}
		PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
		EventBus2.getDefault().post(new CloseActivityEvent());
	}

	/**
	 * Queries the user by mobile in the background. On a non-null user it copies the fields into
	 * PrefsStore and SpHelper and posts UserInfoUpdatedEvent. onError is empty, so a failed query
	 * leaves the stored user as it was.
	 */
	private void refreshUserInfo() {
		AsyncTask.execute(new AsyncTask.TaskCallback() {
			QueryUserInfoRingResp response;

			@Override
			public void doInBackground() {
				this.response = WebPayRecActivity.this.api.queryUserInfoByMobileForMobile(WebPayRecActivity.this.mobile, WebPayRecActivity.this.orderFrom, EnumLoginType.订购.getCode(), "");
			}

			@Override
			public void onError(Exception e) {
			}

			@Override
			public void onPostExecute() {
				if (this.response != null && this.response.getUser() != null) {
					PrefsStore.getInstance().putObject("user", this.response.getUser());
					PrefsStore.getInstance().putString("mobile", this.response.getUser().getMobile());
					SpHelper.putString("mobile", this.response.getUser().getMobile());
					// Only a positive operator type is stored, so a 0 keeps the previously stored
					// value.
					if (this.response.getUser().getOperator_type() > 0) {
						PrefsStore.getInstance().putInt("operator_type", this.response.getUser().getOperator_type());
					}
					PrefsStore.getInstance().putBoolean("is_vip", this.response.getUser().isVip_user());
					PrefsStore.getInstance().putBoolean("configed_product", this.response.getUser().isChannel_configed_product());
					PrefsStore.getInstance().putBoolean("unicom_need_confirm", this.response.getUser().isShow_confirm());
					PrefsStore.getInstance().putBoolean("telecom_need_confirm", this.response.getUser().isShow_confirm());
					EventBus2.getDefault().post(new UserInfoUpdatedEvent());
				}
			}
		});
	}

	/**
	 * pay_type is added only for a positive payType, so the show and close calls, which pass -1,
	 * omit it; order_scene is always -1.
	 */
	private void logUserAction(String event, int payType) {
		if (payType > 0) {
			LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(event).buildProperties("order_from", Integer.valueOf(this.orderFrom)).buildProperties("order_scene", Integer.valueOf(-1)).buildProperties("pay_type", Integer.valueOf(payType)));
		} else {
			LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(event).buildProperties("order_from", Integer.valueOf(this.orderFrom)).buildProperties("order_scene", Integer.valueOf(-1)));
		}
	}

	private void createAliOrder(final boolean keepOrder) {
		// The start time lives in the AppState singleton, so a start recorded by createAliRecOrder
		// counts here too. Example: a last start at 10000 and a call at 12500 give a timespan of
		// 2500, which is at most 3000, so the call returns without ordering.
		long lastTimeMillis = AppState.getInstance().getPayStartTime();
		// Ignore repeated requests within 3 seconds
		if (lastTimeMillis > 0) {
			long timespan = SystemClock.elapsedRealtime() - lastTimeMillis;
			if (timespan <= 3000) {
				Logger.info(WebPayBase.TAG, "createAliOrder -> timespan: " + timespan + " -> 3s内重复请求");
				return;
			}
		}
		AppState.getInstance().setPayStartTime(SystemClock.elapsedRealtime());
		AsyncTask.execute(new AsyncTask.TaskCallback() {
			CreateAliOrderRingResp response = null;

			private void onAliPayResult(Integer payStatus) {
				WebPayRecActivity.this.onPayStatus(payStatus.intValue());
			}

			@Override
			public void doInBackground() {
				// Runs off the main thread; keepOrder becomes the request's third argument, and
				// startPay always passes true.
				this.response = WebPayRecActivity.this.api.createAliOrder(new CreateWebPayOrderReq(WebPayRecActivity.this.mobile, WebPayRecActivity.this.orderFrom, keepOrder));
			}

			@Override
			public void onError(Exception e) {
				WebPayRecActivity.this.handleFailure();
			}

			@Override
			public void onPostExecute() {
				try {
					// A null response or a false flag counts as failure. A true flag with a blank
					// ali_body skips payment and exits with success.
					if (this.response == null || !this.response.isFlag()) {
						WebPayRecActivity.this.handleFailure();
						return;
					}
					Logger.info(WebPayBase.TAG, "createAliOrder -> mobile: " + WebPayRecActivity.this.mobile + ", flag: " + this.response.isFlag() + ", ali_body: " + this.response.getAli_body());
					if (StringUtils.isNotBlank(this.response.getAli_body())) {
						if (this.response.getCharge_product_id() > 0) {
							AppState.getInstance().setOperatorType(this.response.getCharge_product_id());
						}
						LogReporter.getInstance().savePayFlow(new PayFlowLogReq("welfare_sure"));
						// The handler is kept in payClient while payment runs, and its status
						// callback feeds onPayStatus.
						WebPayRecActivity.this.payClient = new AlipayPayHandler(WebPayRecActivity.this, false);
						WebPayRecActivity.this.payClient.createPayment(this.response.getAli_body(), payStatus -> onAliPayResult(payStatus));
						return;
					}
					WebPayRecActivity.this.exitWithSuccess();
				} catch (Throwable th) {
					WebPayRecActivity.this.handleFailure();
				}
			}
		});
	}

	/**
	 * Follows the same flow as createAliOrder, with three differences. It has no 3-second repeat
	 * check and it shows a loading indicator. Its third request argument is the
	 * has_opened_operator_vip_error preference, read on the calling thread before the task starts.
	 */
	private void createAliRecOrder() {
		AppState.getInstance().setPayStartTime(SystemClock.elapsedRealtime());
		final boolean hasOperatorVipError = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");
		showLoading();
		AsyncTask.execute(new AsyncTask.TaskCallback() {
			CreateAliOrderRingResp response = null;

			private void onAliPayResult(Integer payStatus) {
				WebPayRecActivity.this.onPayStatus(payStatus.intValue());
			}

			@Override
			public void doInBackground() {
				this.response = WebPayRecActivity.this.api.createAliRecOrder(new CreateWebPayOrderReq(WebPayRecActivity.this.mobile, WebPayRecActivity.this.orderFrom, hasOperatorVipError));
			}

			@Override
			public void onError(Exception e) {
				WebPayRecActivity.this.dismissLoading();
				WebPayRecActivity.this.handleFailure();
			}

			@Override
			public void onPostExecute() {
				WebPayRecActivity.this.dismissLoading();
				try {
					if (this.response == null || !this.response.isFlag()) {
						WebPayRecActivity.this.handleFailure();
						return;
					}
					Logger.info(WebPayBase.TAG, "createAliRecOrder -> mobile: " + WebPayRecActivity.this.mobile + ", flag: " + this.response.isFlag() + ", ali_body: " + this.response.getAli_body());
					if (StringUtils.isNotBlank(this.response.getAli_body())) {
						if (this.response.getCharge_product_id() > 0) {
							AppState.getInstance().setOperatorType(this.response.getCharge_product_id());
						}
						LogReporter.getInstance().savePayFlow(new PayFlowLogReq("welfare_sure"));
						WebPayRecActivity.this.payClient = new AlipayPayHandler(WebPayRecActivity.this, false);
						WebPayRecActivity.this.payClient.createPayment(this.response.getAli_body(), payStatus -> onAliPayResult(payStatus));
						return;
					}
					WebPayRecActivity.this.exitWithSuccess();
				} catch (Throwable th) {
					WebPayRecActivity.this.handleFailure();
				}
			}
		});
	}

	/**
	 * With orderStatus 1 it creates the recommended order; any other value creates a kept order
	 * through createAliOrder(true).
	 */
	private void startPay() {
		if (this.orderStatus == 1) {
			createAliRecOrder();
		} else {
			createAliOrder(true);
		}
	}

	/**
	 * Reports like handleFailure but sets need_show_webpay_rec to true and leaves can_not_open_vip
	 * untouched.
	 */
	private void exitWithCancel() {
		if (notRingtoneOrder) {
			EventBus2.getDefault().post(new ResultEvent(orderFrom));
		} else {
			RingSetManager.getInstance().handleNoAd();
		}
		PrefsStore.getInstance().putBoolean("need_show_webpay_rec", true);
		EventBus2.getDefault().post(new CloseActivityEvent());
	}

	/**
	 * The activity implements ResultCallback and is handed to the LoginLauncher in onViewClicked.
	 * The arguments are ignored and the stored user decides: a VIP exits with success, a non-VIP
	 * has its mobile adopted before the webpay check, and no user means failure.
	 */
	@Override public void onCallBack(Integer requestCode, String[] keys) {
		User user = (User) PrefsStore.getInstance().getObject("user", User.class);
		if (user != null) {
			if (user.isVip_user()) {//这里已经是Vip了，直接退出页面
				this.exitWithSuccess();
				return;
			} else {
				this.mobile = user.getMobile();
				this.queryEnableWebpay();
				return;
			}

		} else {//登录失败
			this.handleFailure();
		}
	}

	/**
	 * Only a non-null response with a true flag goes on to startPay; null, false, an error or an
	 * exception all end in handleFailure.
	 */
	public void queryEnableWebpay() {
		AsyncTask.execute(new AsyncTask.TaskCallback() {
			BaseRingResp response = null;

			@Override
			public void doInBackground() {
				this.response = WebPayRecActivity.this.api.queryEnableWebpay(new QueryEnableWebpayReq(WebPayRecActivity.this.mobile));
			}

			@Override
			public void onError(Exception e) {
				WebPayRecActivity.this.handleFailure();
			}

			@Override
			public void onPostExecute() {
				try {
					if (this.response == null) {
						WebPayRecActivity.this.handleFailure();
						return;
					}
					Logger.info(WebPayBase.TAG, "queryEnableWebpay -> mobile: " + WebPayRecActivity.this.mobile + ", flag: " + this.response.isFlag());
					if (this.response.isFlag()) {
						WebPayRecActivity.this.startPay();
					} else {
						WebPayRecActivity.this.handleFailure();
					}
				} catch (Throwable th) {
					WebPayRecActivity.this.handleFailure();
				}
			}
		});
	}

	/**
	 * Every finish, including the one triggered by CloseActivityEvent, applies the custom exit
	 * transition.
	 */
	@Override public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	/**
	 * All of the setup runs in one try block, so an exception stops the remaining steps, such as
	 * creating api and registering on the bus, and is only printed.
	 */
	@Override public void initData(Bundle savedInstanceState) {
		String alipayRecInfo = null;
		try {
			this.orderStatus = getIntent().getIntExtra("order_status", -1);

			if (this.orderStatus == 1) {
				alipayRecInfo = AppState.getInstance().getCustomConfig("webpay_rec_info");
			} else {
				alipayRecInfo = AppState.getInstance().getCustomConfig("alipay_rec_info");
			}
			Logger.info(TAG, "initData -> orderStatus: " + this.orderStatus + ", info: " + alipayRecInfo);
			if (alipayRecInfo != null) {
				// The pipe is written as a character class because split takes a regex. At least
				// five parts are needed: 0 is the button HTML, 2 the tip HTML, 3 the price and 4
				// the original price, while part 1 is not read. For example, "a|b|c|d" leaves the
				// views as laid out.
				String[] parts = alipayRecInfo.split("[|]");
				if (parts != null && parts.length > 4) {
					this.mBtnOpen.setText(Html.fromHtml(parts[0]));
					this.mTvTip.setText(Html.fromHtml(parts[2]));
					this.mTvPrice.setText(parts[3]);
					this.mTvOrigPrice.setText(String.format(" 原价¥%s ", new Object[]{parts[4]}));
					this.mTvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					this.mTvTip.setMovementMethod(LinkMovementMethod.getInstance());
				}
			}
			boolean showVipAgreement = PrefsStore.getInstance().getBoolean("show_vip_agreement");
			boolean complianceMode = PrefsStore.getInstance().getBoolean("enable_compliance_mode");
			// The agreement row shows when either preference is true, and its visibility later
			// decides whether the open button demands the checkbox.
			if (showVipAgreement || complianceMode) {
				this.mLayoutPrivacyPolicy.setVisibility(View.VISIBLE);
			}
			else{
				this.mLayoutPrivacyPolicy.setVisibility(View.GONE);
			}
			String vipAgreementInfo = (String) PrefsStore.getInstance().getString("vip_agreement_info");
			this.mTvPrivacyPolicy.setText(Html.fromHtml(vipAgreementInfo));
			this.mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
			ViewAnimations.removeUnderline(mTvPrivacyPolicy);
			// api is first set here, so every background request depends on initData having run.
			this.api = ApiFactory.create(this);
			this.mobile = (String) PrefsStore.getInstance().getString("mobile");
			if (StringUtils.isBlank(this.mobile)) {
				this.mobile = (String) PrefsStore.getInstance().getString("temp_mobile");
			}
			this.orderFrom = PrefsStore.getInstance().getInt("order_from");
			notRingtoneOrder = this.orderFrom != EnumOrderFrom.设铃声.getCode();
			// Written only when blank, so the first date the page was shown is kept.
			if (StringUtils.isBlank(PrefsStore.getInstance().getString("webpay_rec_date"))) {
				PrefsStore.getInstance().putString("webpay_rec_date", DateTimeUtils.getTodayString());
			}
			EventBus2.getDefault().register(this);
			this.logUserAction("web_order_page_show", -1);
			LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_welfare_page"));
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * On models RomUtils flags as legacy, it sets a 15dp bottom margin in the tip's existing
	 * layout params and then records that the page has been shown.
	 */
	@Override public void initView(Bundle savedInstanceState) {
		try {
			if (RomUtils.isKnownLegacyModel()) {
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mTvTip.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(15.0f));
			}
			PrefsStore.getInstance().putBoolean("has_shown_webpay_rec", true);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * ButterKnife binds the views before init runs, so the bound fields are available to it.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_pay_multi_rec);
		unbinder = ButterKnife.bind(this);
		init(savedInstanceState);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		if (unbinder != null && unbinder != Unbinder.EMPTY) {
			unbinder.unbind();
		}
		unbinder = null;
		EventBus2.getDefault().unregister(this);
	}

	@Subscriber public void onEventMainThread(CloseActivityEvent event) {
		// The isFinishing check keeps a repeated close event from calling finish again.
		if (event != null && !isFinishing()) {
			finish();
		}
	}

	/**
	 * Back logs the close and takes the cancel exit, then still passes the key to the superclass
	 * and returns its result.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_welfare_page"));
			logUserAction("web_order_page_close", -1);
			exitWithCancel();
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({R.id.iv_back, R.id.tv_privacy_policy, R.id.btn_open}) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_open:
				// Visibility 0 is View.VISIBLE, so the checkbox is required only while the row is
				// shown. An unchecked box shakes the row, shows a toast and orders nothing.
				if (this.mLayoutPrivacyPolicy != null && this.mLayoutPrivacyPolicy.getVisibility() == 0) {
					if (this.mCheckPrivacyPolicy != null && !this.mCheckPrivacyPolicy.isChecked()) {
						ActivityUtils.shakeView(this, this.mLayoutPrivacyPolicy);
						ToastUtils.showTipText("请先同意并勾选协议");
						return;
					}
				}
				logUserAction("web_order_page_set", EnumPayType.支付宝.getCode());
				// Without a stored user a LoginLauncher is shown. With one, startPay runs at once
				// and skips the queryEnableWebpay check that onCallBack performs.
				User user = (User) PrefsStore.getInstance().getObject("user", User.class);
				if (user == null) {
					LoginLauncher loginLauncher = new LoginLauncher(this, this, -1);
					loginLauncher.show();
				} else {
					startPay();
				}
				EventTracker.logEvent("action_webpay_rec_order", "订购首月三元推荐套餐");
				return;
			case R.id.iv_back:
				LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_welfare_page"));
				logUserAction("web_order_page_close", -1);
				exitWithCancel();
				return;
			case R.id.tv_privacy_policy:
				if (this.mCheckPrivacyPolicy != null) {
					boolean checked = this.mCheckPrivacyPolicy.isChecked();
					this.mCheckPrivacyPolicy.setChecked(!checked);
					return;
				}
				return;
			default:
				return;
		}
	}
}
