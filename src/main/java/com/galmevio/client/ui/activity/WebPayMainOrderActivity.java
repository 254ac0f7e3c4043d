/*
 * Runs a subscription payment screen for the number passed in the "mobile" extra. The screen texts
 * come from a pipe-separated custom config. Pay requires the agreement box and starts a
 * WebPayPresenter, whose status goes to handlePayStatus: success refreshes the user, marks VIP,
 * logs the charge and closes the screen. Back, from the icon or the key, calls showAdUnlock on the
 * UI thread, which may query the presenter again through the same status handler. A return for
 * request 995 goes through onDirectSetCallback instead. The screen registers with EventBus2 in
 * initView and unregisters in onDestroy, so a CloseActivityEvent can close it.
 */
package com.galmevio.client.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.biz.impl.ApiFactory;
import app.event.CloseActivityEvent;
import app.event.OpenVipEvent;
import app.event.ResultEvent;
import bus.EventBus2;
import html.HtmlTagHandler;
import app.logging.LogReporter;
import app.order.RingSetManager;
import alipay.WebPayPresenter;
import callback.ResultCallback2;
import app.ring.util.RingUtils;
import app.biz.ApiService;
import app.session.AppState;
import task.AsyncTask;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.beizi.ad.R;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import org.simple.eventbus.Subscriber;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ViewAnimations;

/**
 * 互联网订购支付界面
 */
public class WebPayMainOrderActivity extends BaseWithHeaderActivity {

    private TextView mobileText;
    private TextView payButton;
    private String mobile;
    private TextView agreementText;
    private LinearLayout contentLayout;
    private TextView priceText;
    private TextView discountText;
    private CheckBox agreeCheckBox;
    private ImageView backImage;
    private LinearLayout checkLayout;
    private TextView tipText;
    private TextView footerLinkText;
    private TextView titleText;
    /**
     * From the "order_from" extra, defaulting to the 设来电秀 code. On success, 设铃声 notifies
     * RingSetManager while any other value posts OpenVipEvent.
     */
    private int orderFrom;

    /**
     * On the main thread the query runs through AsyncTask; otherwise it runs on the calling
     * thread. The callback is called only when both the response and its user are non-null, and it
     * may be null, as every call in this class passes.
     */
    private void refreshUserInfo(String mobile, ResultCallback2<User> callback) {
        ApiService loginService = ApiFactory.create(getActivity());
        if (AppExecutors.isMainThread()) {
            AsyncTask.execute(new AsyncTask.TaskCallback() {
                QueryUserInfoRingResp resp;

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void doInBackground() {
                    // Queries with the 订购 login type and an empty last argument.
                    resp = loginService.queryUserInfoByMobileForMobile(mobile, orderFrom, EnumLoginType.订购.getCode(), "");
                }

                @Override
                public void onPostExecute() {
                    if (resp != null && resp.getUser() != null) {
                        if (callback != null) {
                            callback.onResult(resp.getUser());
                        }
                    }
                }
            });
        }
        else {
            QueryUserInfoRingResp resp = loginService.queryUserInfoByMobileForMobile(mobile,orderFrom,EnumLoginType.订购.getCode(),"");
            if (resp != null && resp.getUser() != null) {
                if (callback != null) {
                    callback.onResult(resp.getUser());
                }
            }
        }
    }

    private void onBackAction(int stayType, int fromType) {
        // Posted to the UI thread so the presenter callbacks can trigger it from any thread.
        runOnUiThread(() -> {
            showAdUnlock(stayType, fromType);
        });
    }

    private void handlePayStatus(int status) {
        // Success refreshes the user and closes the screen. Cancel only reports a message. Any
        // other code reports failure, but only the 支付失败 code also logs a failed charge.
        if (status == EnumWebPayStatus.成功.getCode()) {
            refreshUserInfo(mobile, null);

            // Marks the user as VIP in PrefsStore.
            PrefsStore.getInstance().putBoolean("icshow_is_vip", true);

            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());

            onPaySuccess();
        }
        else if (status == EnumWebPayStatus.取消.getCode()) {
            showMessage("取消互联网订购");
        }
        else {
            if (status == EnumWebPayStatus.支付失败.getCode()) {
                LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
            }

            showMessage("互联网订购失败");
        }
    }

    /**
     * 支付成功执行动作
     */
    private void onPaySuccess() {
        if (orderFrom != EnumOrderFrom.设铃声.getCode()) {
            EventBus2.getInstance().post(new OpenVipEvent(true));
        }
        else {
            // 来自设铃声时通知回调
            RingSetManager.getInstance().notifyCallback(0);
        }

        // Stops the webpay recommendation from being shown again.
        PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);

        finishIfLoggedOut();
    }

    private void onAdStatusCallback(Integer status) {
        handlePayStatus(status);
    }

    private void showAdUnlock(int stayType, int fromType) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            // Uses the stored user's number, not the one passed in the intent. When no user is
            // stored, no presenter is created.
            WebPayPresenter payPresenter = new WebPayPresenter(user.getMobile(), orderFrom, this, (m) -> onAdStatusCallback(m));
            // A further webpay query is made only when the presenter enables the given stay type;
            // otherwise the cancel path is reported.
            if (payPresenter.isWebpayTypeEnabled(stayType)) {
                payPresenter.queryEnableWebpay(false, false, fromType);
            }
            else {
                showMessage("取消支付后的广告解锁");
            }
        }
        else {
            showMessage("取消订购");
        }
    }

    private void onDirectSetCallback(Integer status) {
        // The direct-set status refreshes the user and posts OpenVipEvent. Any other status posts
        // a ResultEvent with the order source. The screen closes either way.
        if (status == EnumWebPayStatus.直接设置.getCode()) {
            refreshUserInfo(mobile, null);

            EventBus2.getInstance().post(new OpenVipEvent(true));
        }
        else {
            EventBus2.getInstance().post(new ResultEvent(orderFrom));
        }

        finishIfLoggedOut();
    }

    private void onPayCallback(Integer status) {
        handlePayStatus(status);
    }

    public void loadOrderInfo() {
        try {
            // Config fields by position after splitting on "|": 0 title, 1 pay button, 2 agreement
            // with clickable links, 3 tip, 4 price, 5 discount, 6 footer link. For example,
            // "T|B|A||P|D|F" leaves field 3 blank, so tip, price and discount keep their layout
            // text.
            String webpayName = AppState.getInstance().getCustomConfig("webpay_main_order_info");
            Logger.info("webpay_main_order_info",webpayName);
            String[] webpays = webpayName.split("[|]");
            // Any exception while reading or applying the config is caught below and printed, and
            // views not yet set keep their layout text.
            if (webpays.length > 5) {
                if (titleText != null) {
                    titleText.setText(Html.fromHtml(webpays[0], null, new HtmlTagHandler()));
                }
                if (payButton != null) {
                    // The pay button text is parsed without the custom tag handler that the other
                    // fields use.
                    payButton.setText(Html.fromHtml(webpays[1]));
                }
                if (agreementText != null) {
                    agreementText.setText(Html.fromHtml(webpays[2], null, new HtmlTagHandler()));
                    agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewAnimations.removeUnderline(agreementText);
                }
                if (StringUtils.isNotBlank(webpays[3])) {
                    if (tipText != null) {
                        tipText.setText(Html.fromHtml(webpays[3], null, new HtmlTagHandler()));
                    }
                    if (priceText != null) {
                        priceText.setText(Html.fromHtml(webpays[4], null, new HtmlTagHandler()));
                    }
                    if (discountText != null) {
                        discountText.setText(Html.fromHtml(webpays[5], null, new HtmlTagHandler()));
                    }
                }
                if (footerLinkText != null) {
                    footerLinkText.setText(Html.fromHtml(webpays[6], null, new HtmlTagHandler()));
                    footerLinkText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        // The shared Resources are reset to a default Configuration on every lookup, so the system
        // font scale is ignored here.
        Resources res = super.getResources();
        Configuration config =new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
            // Sets the age limit from the order source.
            orderFrom = getIntent().getIntExtra("order_from", EnumOrderFrom.设来电秀.getCode());

            mobileText.setText(mobile);

            AppState.getInstance().setAgeLimit(orderFrom);
        }

        loadOrderInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registration here is paired with the unregister in onDestroy.
        EventBus2.getInstance().register(this);

        titleText = (TextView) findViewById(R.id.tv_title);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        contentLayout = (LinearLayout) findViewById(R.id.layout_privacy_policy);
        checkLayout = (LinearLayout) findViewById(R.id.check_layout);
        agreeCheckBox = (CheckBox) findViewById(R.id.check_privacy_policy);
        agreementText = (TextView) findViewById(R.id.agreement_text);
        payButton = (TextView) findViewById(R.id.action_text);
        tipText = (TextView) findViewById(R.id.tv_po_one);
        priceText = (TextView) findViewById(R.id.tv_po_two);
        discountText = (TextView) findViewById(R.id.tv_po_three);
        footerLinkText = (TextView) findViewById(R.id.tv_tip);
        backImage = (ImageView) findViewById(R.id.iv_back);

        contentLayout.setVisibility(View.VISIBLE);
        checkLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 995) {
            // 互联网订购返回
            WebPayPresenter payPresenter = new WebPayPresenter(mobile, orderFrom, this, (m) -> onDirectSetCallback(m));
            // The presenter created here routes its status to onDirectSetCallback rather than the
            // normal pay handler.
            payPresenter.finishWithDelay();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_layout:
                if (agreeCheckBox != null) {
                    boolean currentStatus = agreeCheckBox.isChecked();
                    agreeCheckBox.setChecked(!currentStatus);
                }
                break;

            case R.id.iv_back:
                // 返回
                onBackAction(1, 1);
                break;

            case R.id.action_text:
                // 获取同意复选框勾选状态
                if (contentLayout != null && agreeCheckBox != null) {
                    if (!agreeCheckBox.isChecked()) {
                        ViewAnimations.playDefaultAnimation(contentLayout);
                        ToastUtils.showTipText("请先同意并勾选协议");
                        return;
                    }
                }

                // 立即支付
                WebPayPresenter payPresenter = new WebPayPresenter(mobile, orderFrom, this, (m) -> onPayCallback(m));
                // The payment result comes back through onPayCallback and then handlePayStatus.
                payPresenter.startPay();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_pay_main_order);

        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus2.getInstance().unregister(this);
    }

    @Subscriber
    public void onEventMainThread(CloseActivityEvent event) {
        try {
            if (event != null) {
                // A close event is ignored while the screen is already finishing.
                if (!isFinishing()) {
                    finishIfLoggedOut();
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackAction(1, 1);

            // Consuming Back stops the default finish, so the screen closes only through the later
            // pay, direct-set or close paths.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void finishIfLoggedOut() {
        try {
            // Finishes with the custom transition unless ActivityHelper reports the activity
            // invalid; any exception is printed.
            if (!ActivityHelper.isActivityInvalid(this)) {
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showMessage(String message) {
        // Sets the LogReporter prefix to the message and resets the ring to its default; nothing
        // else is displayed here.
        LogReporter.getInstance().setPrefix(message);

        RingUtils.setRingDefault(this);
    }
}
