/*
 * Vertical layout holding phone-number and SMS-code inputs plus skip, submit and action controls.
 * The two-argument constructor inflates the layout, binds the views, prefills the phone from
 * stored preferences and decides which sections stay visible. It then runs a web-pay check on the
 * host activity and records a pay-flow page event. Callers read and set the inputs through the
 * getters and setters and call setOrderFrom before setBtnName.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.client.R;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.ui.activity.IcShowOrderActivity;

import callback.InputCompleteCallback;

import app.logging.LogReporter;
import app.session.AppState;
import app.util.StringUtils;
import app.util2.Logger;
import app.util2.PrefsStore;

public class SplashSMSCodeView extends LinearLayout implements InputCompleteCallback, View.OnClickListener {

    private static final String TAG = "SplashSMSCodeView";

    private Activity activity;
    private LinearLayout phoneContainer;
    private TextView phoneText;
    private TextView skipText;
    private LinearLayout mobileLayout;
    private MobileEditText phoneEdit;
    private LinearLayout operatorLayout;
    private MobileEditText smsCodeEdit;
    private Button submitButton;
    private TextView actionText;
    private boolean hasInited;
    // 订单来源
    private Integer orderFrom;
    /**
     * Set to true by restoreMobileInput when there is no stored user or the user's operator type
     * is not the EnumOperatorType.移动 code. setIsFirstStep can overwrite it.
     */
    private boolean firstStep;

    /**
     * Inflates nothing and binds no views, so every view field stays null. The getters then return
     * "" or null, and hasInited stays false.
     */
    public SplashSMSCodeView(Context context) {
        super(context);
    }

    public SplashSMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_splash_view_input_sms, this, true);
        setDividerDrawable(context.getResources().getDrawable(R.drawable.list_divider));
        setOrientation(LinearLayout.VERTICAL);
        // The context must be an Activity, or the cast throws.
        this.activity = (Activity) context;
        // Views must be bound before restoreMobileInput, which sets text and visibility on them.
        bindViews();

        restoreMobileInput();
        handleTelecomBtn();

        this.hasInited = true;
    }

    private void handleTelecomBtn() {
        try {
            if (activity instanceof IcShowOrderActivity) {
                IcShowOrderActivity activity = (IcShowOrderActivity) this.activity;
                if (activity != null) {
                    activity.checkWebPayMode();
                }
            }

            // Clears telecom_confirm_info_ex each time the view is built.
            PrefsStore.getInstance().putString("telecom_confirm_info_ex", "");
            boolean enableWebPayMulti = PrefsStore.getInstance().getBoolean("enable_webpay_multi");
            boolean enableAllWebPay = PrefsStore.getInstance().getBoolean("enable_all_webpay");
            String logMsg = "show_operator_order_page";
            // The event is show_login_page only when both enable_webpay_multi and
            // enable_all_webpay are true. Otherwise it is show_operator_order_page.
            if (enableWebPayMulti && enableAllWebPay) {
                logMsg = "show_login_page";
            }

            PayFlowLogReq payFlowLogReq = new PayFlowLogReq(logMsg);
            LogReporter.getInstance().savePayFlow(payFlowLogReq);
        } catch (Throwable t) {

            // Any failure here is only logged, so construction still completes and hasInited is
            // set.
            Logger.warnWithError("RING", TAG + " -> handleTelecomBtn", t);
        }
    }

    /**
     * 读取本地化存储的手机号
     */
    private void restoreMobileInput() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        String mobile = PrefsStore.getInstance().getString("mobile");
        String tempMobile = PrefsStore.getInstance().getString("temp_mobile");
        // The prefill source is the first match in this order: a stored non-VIP user's mobile,
        // then mobile, then temp_mobile. If none matches, the whole phone container is hidden. A
        // non-VIP user also hides the operator layout.
        if (user != null && !user.isVip_user()) { // 非会员
            mobileLayout.setVisibility(View.GONE);
            phoneEdit.setEditText(user.getMobile());
            phoneText.setText(user.getMobile());
            operatorLayout.setVisibility(View.GONE);
        } else if (StringUtils.isNotBlank(mobile)) {
            mobileLayout.setVisibility(View.GONE);
            phoneEdit.setEditText(mobile);
            phoneText.setText(mobile);
        } else if (StringUtils.isNotBlank(tempMobile)) {
            mobileLayout.setVisibility(View.GONE);
            phoneEdit.setEditText(tempMobile);
            phoneText.setText(tempMobile);
        } else {
            phoneContainer.setVisibility(View.GONE);
        }
        // This check runs regardless of the branch above. For example, with a stored mobile but no
        // user, the mobile layout and the operator layout are both hidden and firstStep becomes
        // true.
        if (user == null || user.getOperator_type() != EnumOperatorType.移动.getCode()) {
            firstStep = true;
            operatorLayout.setVisibility(View.GONE);
        }
        // Puts the cursor after any prefilled number. With an empty field it sits at position 0.
        phoneEdit.setSelection(phoneEdit.getText().length());

        // Records the pay-flow step as the EnumPayType.运营商 code whenever this view is constructed
        // with attributes.
        AppState.getInstance().setPayFlowStep(EnumPayType.运营商.getCode());
    }

    private void bindViews() {
        phoneContainer = findViewById(R.id.container_phone);
        phoneText = findViewById(R.id.tv_phone);
        skipText = findViewById(R.id.tv_skip);
        mobileLayout = findViewById(R.id.layout_mobile);
        phoneEdit = findViewById(R.id.splash_sms_phone);
        operatorLayout = findViewById(R.id.layout_operator);
        smsCodeEdit = findViewById(R.id.splash_sms_code);
        submitButton = findViewById(R.id.splash_sms_submit);
        actionText = findViewById(R.id.com_login_button);

        // This view is its own click listener and input-complete listener, so these events reach
        // its onClick and inputComplete methods.
        skipText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        actionText.setOnClickListener(this);

        phoneEdit.setInputCompleteListener(this);
        smsCodeEdit.setInputCompleteListener(this);
    }

    public String getPhoneNumber() {
        if (phoneEdit != null) {
            // The result is trimmed. "" is returned when the view was never bound.
            return phoneEdit.getEditText().trim();
        }
        return "";
    }

    public EditText getPhoneNumberView() {
        return phoneEdit;
    }

    public String getSMSCode() {
        if (smsCodeEdit != null) {
            return smsCodeEdit.getEditText().trim();
        }
        return "";
    }

    public EditText getSMSCodeView() {
        return smsCodeEdit;
    }

    public void setSMSCode(String code) {
        if (smsCodeEdit != null) {
            smsCodeEdit.setEditText(code);
        }
    }

    public void setListener(SplashListener listener) {
    }

    public void setBtnName(String btnName) {
        // The first matching threshold wins. An orderFrom at or above the 保存本地 code always shows
        // 立即保存. Otherwise, at or above the 会员中心 code, the label comes from open_vip_btn_name,
        // defaulting to 立即开通. Any lower value keeps the passed name.
        if (orderFrom >= EnumOrderFrom.保存本地.getCode()) {
            btnName = "立即保存";
        } else if (orderFrom >= EnumOrderFrom.会员中心.getCode()) {

            btnName = PrefsStore.getInstance().getString("open_vip_btn_name", "立即开通");
        }
        // A blank name or an unbound action view leaves the current label unchanged.
        if (actionText != null && StringUtils.isNotBlank(btnName)) {
            actionText.setText(btnName);
        }
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setIsFirstStep(boolean firstStep) {
        this.firstStep = firstStep;
    }

    public void setHasInited(boolean hasInited) {
        this.hasInited = hasInited;
    }

    @Override
    public void inputComplete(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    public interface SplashListener {

    }
}
