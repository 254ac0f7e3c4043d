/*
 * Renders an order page whose texts come from a '|'-separated config string (or fixed fallback
 * texts), collects a phone number and SMS code through IcShowVrbtOrderView, and hands each step to
 * presenter2 (a VrbtOrderManager) or to VrbtOrderDialog. initView wires the views and builds
 * presenter2 from the current Video in AppState. initData then starts VrbtOrderDialog's order and
 * fills the texts, after which the order view's callbacks drive sending the SMS, the first step
 * and validation. The current video in AppState is shared state: it is read when presenter2 is
 * built and cleared in onDestroy. Keyboard changes scroll the content so the order view stays
 * above the keyboard.
 */
package com.galmevio.client.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;
import com.galmevio.client.access.model.req.SendVrbtSmsReq;
import com.galmevio.client.access.model.req.SetVrbtFirstStepReq;
import com.galmevio.client.access.model.req.ValidateVrbtReq;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.IcShowVrbtOrderView;

import common.ClickGuard;

import common.ActivityHelper;

import app.session.AppState;

import html.HtmlTagHandler;

import app.order.VrbtOrderManager;

import app.mobileorder.VrbtOrderDialog;

import app.ring.util.RingUtils;

import app.util.KeyboardUtils;

import app.util2.AppExecutors;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.util2.ToastHelper;

public class IcShowVrbtOrderActivity extends BaseWithHeaderActivity implements
		IcShowVrbtOrderView.OrderViewListener, ActivityHelper.ActivityListener {
	private TextView subtitleText;
	private TextView titleText;
	private LinearLayout tipsLayout;
	private TextView tipTextOne;
	private TextView tipTextTwo;
	private TextView tipTextThree;
	private IcShowVrbtOrderView orderView;
	private ImageView closeButton;
	private TextView noticeText;
	private ScrollView contentScroll;
	/**
	 * Created in initView from the current Video; every call site null-checks it before use.
	 */
	private VrbtOrderManager presenter2;
	private TextView leftLabel;
	private TextView rightLabel;

	/**
	 * Calls finish (which also hides the keyboard) before overridePendingTransition, so the custom
	 * animations apply to this exit.
	 */
	private void exitWithAnimation() {
		finish();
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	/**
	 * Fixed title and notice texts, used when the config has fewer than six parts or reading it
	 * throws; any Throwable in here is only printed.
	 */
	private void showFallbackText() {
		try {
			String topText = "<font size=\"5px\" color=\"#333333\"><b>开通视频彩铃6元包立即享特权</b></font>";
			if (titleText != null) {
				titleText.setText(Html.fromHtml(topText, null, new HtmlTagHandler()));
			}
			String tip3 = "<font size=\"4px\">温馨提示："
					+ "<br />1.视频彩铃包月业务资费<font color='#ff3c6e'>6元/月</font>，话费支付，订购成功立即生效，按自然月续费；"
					+ "<br />2.开通后可享受推广页面视频彩铃设置权益；"
					+ "<br />3.如您未开通视频彩铃功能（设置视频彩铃需先具备视频彩铃功能），本次将一并开通，开通成功立即生效；"
					+ "<br />4.如需退订，可发送短信0000至10086；" + "<br />5.开通成功后可通过4001234567客服热线或彩虹小帮手公众号与客服联系进行一对一服务。"
					+ "<br />注：本次开通的视频彩铃包月业务指“视频彩铃订阅-精品荟6元包”或“视频彩铃-6元包”业务。</font>";
			if (noticeText != null) {
				noticeText.setText(Html.fromHtml(tip3, null, new HtmlTagHandler()));
				// Lets links inside the HTML notice receive clicks.
				noticeText.setMovementMethod(LinkMovementMethod.getInstance());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The age-verified flag picks between two layouts; both must contain the ids looked up in
		// initView, since orderView and closeButton are used there without null checks.
		boolean isPayChange = AppState.getInstance().isAgeVerified();
		setContentView(isPayChange ? R.layout.activity_ic_show_vrbt_order_verified : R.layout.activity_ic_show_vrbt_order);
		
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		leftLabel = findViewById(R.id.left_label);
		rightLabel = findViewById(R.id.right_label);
		titleText = findViewById(R.id.tv_title);
		subtitleText = findViewById(R.id.tv_subtitle);
		tipsLayout = findViewById(R.id.tips_layout);
		tipTextOne = findViewById(R.id.tv_tip_one);
		tipTextTwo = findViewById(R.id.tv_tip_two);
		tipTextThree = findViewById(R.id.tv_tip_three);
		noticeText = findViewById(R.id.tv_tip);
		closeButton = findViewById(R.id.iv_close);
		contentScroll = findViewById(R.id.layout_content);
		orderView = findViewById(R.id.content_view);
		orderView.setOnOrderViewListener(this);
		closeButton.setOnClickListener(this);
		// Registers this activity as the ActivityListener, the interface whose onKeyboardChanged
		// is implemented below.
		ActivityHelper.register(this, this);
		// On P and later the exclude-from-recents flag is false while this page is open; onDestroy
		// sets it back to true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			app.util2.ActivityHelper.setExcludeFromRecents(this, false);
		}
		// presenter2 is bound to the video current at creation; onDestroy clears that video from
		// AppState.
		Video video = AppState.getInstance().getCurrentVideo();
		presenter2 = new VrbtOrderManager(this, video);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.iv_close) {
			exitWithAnimation();
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Records that this page was shown, then starts the order in VrbtOrderDialog before the
		// texts are filled.
		PrefsStore.getInstance().putBoolean("has_shown_order_activity", true);
		VrbtOrderDialog.getInstance().startOrder(this);
		loadOrderTexts();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppState.getInstance().setCurrentVideo(null);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			app.util2.ActivityHelper.setExcludeFromRecents(this, true);
		}
	}

	/**
	 * Sends the code only when the mobile validates and both orderView and presenter2 exist; the
	 * callback's string is ignored and only switches the view to its SMS layout.
	 */
	private void sendSmsCode(View view) {
		if (orderView != null) {
			if (orderView.validateMobile(view)) {
				if (presenter2 != null) {
					presenter2.sendVrbtSms2(new SendVrbtSmsReq(
									orderView.getMobile(), EnumOrderFrom.设视频彩铃.getCode()),
							(s) -> onSmsSent(s));
				}
			}
		}
	}
	
	private void onSmsSent(String s) {
		resetOrderView();
	}

	@Override
	public void finish() {
		// Hiding the keyboard here covers every exit path, including exitWithAnimation.
		KeyboardUtils.hideKeyboard(GlobalApp.getContext(), this);
		super.finish();
	}

	@Override
	public void onViewInputComplete(View view) {
		// Only completion of the phone field acts: with 'show_mobile_sms' (default true) the SMS
		// code is sent at once; otherwise the number is saved as 'temp_mobile' and the first step
		// runs directly.
		if (view.getId() == R.id.phone_input) {
			if (PrefsStore.getInstance().getBoolean("show_mobile_sms", true)) {
				sendSmsCode(view);
			} else {
				if (orderView != null && presenter2 != null) {
					PrefsStore.getInstance().putString("temp_mobile", orderView.getMobile());
					presenter2.setVrbtFirstStep2(new SetVrbtFirstStepReq(
							orderView.getMobile()), false);
				}
			}
		}
	}

	/**
	 * Reads 'order_info', or 'vrbt_order_info' for a saved VIP user who is not a mobile VRBT VIP,
	 * and uses a built-in string when that is blank. Parts map as 0 title, 1 button name, 2
	 * subtitle, 3 to 5 tips, 6 notice, 7 and 8 side labels.
	 */
	public void loadOrderTexts() {
		try {
			String configText = AppState.getInstance().getCustomConfig(
					"order_info");
			User user = PrefsStore.getInstance().getObject("user", User.class);
			if (user != null && user.isVip_user() && !user.isMobile_vrbt_vip_user()) {
				configText = AppState.getInstance().getCustomConfig(
						"vrbt_order_info");
			}
			if (StringUtils.isBlank(configText)) {
				String text1 = "<font size=\"5px\" color=\"#333333\"><b>玩转小组件</b></font>|"
						+ "立即设置|"
						+ "<font size=\"4px\" color=\"#80333333\"></font>|"
						+ "<font size=\"4.6px\" color=\"#444444\">来电秀随心设</font>|"
						+ "<font size=\"4.6px\" color=\"#444444\">铃声抢先享</font>|"
						+ "<font size=\"4.6px\" color=\"#444444\">设置无广告</font>|"
						+ "<font size=\"4px\">温馨提示："
						+ "<br />1.设置视频彩铃需要开通视频彩铃包月业务，资费<font color='#ff3c6e'>6元/月</font>！"
						+ "<br />2.专享所有视频免费不限次数使用！"
						+ "<br />3.专享无广告特权，免除广告打扰，清爽看视频！"
						+ "<br />4.享受来电秀、壁纸和铃声永久有效！</font>"
						+ "||||";
				configText = text1;
			}

			// split drops trailing empty strings, so the built-in text ending in '||||' yields
			// seven parts (0 to 6) and the side labels stay untouched; five or fewer parts go to
			// showFallbackText.
			String[] strings = configText.split("[|]");
			if (strings.length > 5) {
				if (titleText != null) {
					titleText.setText(Html.fromHtml(strings[0], null, new HtmlTagHandler()));
				}

				if (orderView != null) {
					orderView.setBtnName(strings[1]);
				}

				if (subtitleText != null) {
					// A blank subtitle hides its view instead of showing empty text.
					if (StringUtils.isNotBlank(strings[2])) {
						subtitleText.setText(Html.fromHtml(strings[2], null, new HtmlTagHandler()));
					} else {
						subtitleText.setVisibility(View.GONE);
					}
				}
				// Part 3 decides for all tips: when blank the whole tips layout is hidden and
				// parts 4 and 5 are not read.
				if (StringUtils.isNotBlank(strings[3])) {
					if (tipTextOne != null) {
						tipTextOne.setText(Html.fromHtml(strings[3], null, new HtmlTagHandler()));
					}
					if (tipTextTwo != null) {
						tipTextTwo.setText(Html.fromHtml(strings[4], null, new HtmlTagHandler()));
					}
					if (tipTextThree != null) {
						tipTextThree.setText(Html.fromHtml(strings[5], null, new HtmlTagHandler()));
					}
				} else {
					if (tipsLayout != null) {
						tipsLayout.setVisibility(View.GONE);
					}
				}

				if (noticeText != null) {
					noticeText.setText(Html.fromHtml(strings[6], null, new HtmlTagHandler()));
					noticeText.setMovementMethod(LinkMovementMethod.getInstance());
				}
				// The side labels need nine or more parts; the left one uses an HtmlTagHandler
				// built with 0.3f.
				if (strings.length > 8) {
					if (leftLabel != null) {
						leftLabel.setText(Html.fromHtml(strings[7], null, new HtmlTagHandler(0.3f)));
					}
					if (rightLabel != null) {
						rightLabel.setText(Html.fromHtml(strings[8], null, new HtmlTagHandler()));
					}
				}
			} else {
				showFallbackText();
			}
		} catch (Throwable e) {
			showFallbackText();
			e.printStackTrace();
		}
	}
	
	/**
	 * Switches orderView to its SMS-code layout, which onViewClick checks through
	 * isSmsLayoutShown.
	 */
	private void resetOrderView() {
		if (orderView != null) {
			orderView.showSmsLayout();
		}
	}

	private void scrollContentTo(int scrollY) {
		contentScroll.scrollTo(0, scrollY);
	}

	@Override
	public void onKeyboardChanged(boolean visible, int keyboardHeight) {
		try {
			// Overlap is the order view's bottom plus the keyboard height minus the screen height;
			// e.g. bottom 1500, keyboard 800, screen 2000 gives 300, so the content scrolls to 315
			// after the delay. No overlap means no scroll, and a hidden keyboard scrolls back to
			// the top.
			int screenHeight = ScreenUtils.getMetricsHeight();
			if (visible) {
				// The scroll is posted with this delay: 100, or 500 when Build.BRAND matches the
				// checked brand.
				int offset = 100;
				if (Build.BRAND.equalsIgnoreCase("samsung")) {
					offset = 500;
				}
				int itemBottom = orderView.getBottom() + keyboardHeight
						- screenHeight;

				if (itemBottom > 0) {
					int scrollY = orderView.getBottom() + keyboardHeight
							- screenHeight + 15;
					AppExecutors.runOnMainDelayed(() -> scrollContentTo(scrollY), offset);
				}
			} else {
				contentScroll.scrollTo(0, 0);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onViewClick(View view) {
		int viewId = view.getId();
		// The help link clears the phone input and resets VrbtOrderDialog's state.
		if (viewId == R.id.help_text) {
			if (orderView != null) {
				orderView.resetPhoneInput();
				VrbtOrderDialog.getInstance().resetState();
			}
		} else if (viewId == R.id.sms_btn) {
			sendSmsCode(view);
		} else if (viewId == R.id.action_text) {
			// Returns at once when ClickGuard.isAllowed(1000) is false.
			if (!ClickGuard.isAllowed(1000))
				return;
			if (orderView != null) {
				String mobile = orderView.getMobile();
				String smsCode = orderView.getSMSCode();
				// With the SMS layout shown, both phone and code must pass the RingUtils checks
				// before validateVrbt2 submits them.
				if (orderView.isSmsLayoutShown()) {
					if (RingUtils.checkPhoneInput(this, mobile,
							orderView.getMobileView())
							&& RingUtils.checkCodeInput(this, smsCode,
									orderView.getSMSCodeView())) {
						if (presenter2 != null) {
							presenter2.validateVrbt2(new ValidateVrbtReq(
											mobile, smsCode));
						}
					}
				} else {
					if (RingUtils.checkPhoneInput(this, mobile,
							orderView.getMobileView())) {
						// Without the SMS layout, a saved 'user' object opens VrbtOrderDialog for
						// the number; otherwise presenter2 runs the first step. Only this branch
						// shows a toast for an invalid number.
						User user = PrefsStore.getInstance().getObject("user",
								User.class);
						if (user != null) {
							VrbtOrderDialog.getInstance().open(this, mobile);
						} else {
							if (presenter2 != null) {
								presenter2.setVrbtFirstStep2(
										new SetVrbtFirstStepReq(mobile), false);
							}
						}

					} else {
						ToastHelper.getInstance().showToastText("请输入正确的手机号");
					}
				}
			}

		}
	}
}
