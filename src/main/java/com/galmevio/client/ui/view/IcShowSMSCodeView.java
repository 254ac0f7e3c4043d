/*
 * Builds the phone-number and SMS-code entry panel for an operator payment, inflated from
 * ic_show_smscode_view into a vertical LinearLayout. The two-argument constructor binds the child
 * views, fills in the number from stored user data or saved numbers, and logs which pay-flow page
 * is entered. Input completion and clicks go on to a SmsCodeListener, but the phone field and the
 * action button are held back while a visible agreement is unchecked. The host moves through the
 * steps with showSmsCodeInput, resetPhoneInput and the firstStep flag.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import app.util2.Logger;
import app.util2.PrefsStore;
import app.logging.LogReporter;
import app.session.AppState;
import app.util.ActivityUtils;
import app.util2.ViewAnimations;
import app.util2.StringUtils;
import app.util.ToastUtils;

public class IcShowSMSCodeView extends LinearLayout implements InputCompleteCallback, View.OnClickListener {

    private static final String TAG = IcShowSMSCodeView.class.getSimpleName();

    private LinearLayout loginLayout;
    private TextView phoneText;
    private TextView helpText;
    private LinearLayout phoneLayout;
    private MobileEditText phoneInput;
    private LinearLayout smsLayout;
    private MobileEditText smsInput;
    private Button smsButton;
    private TextView actionText;
    private Integer orderFrom;
    private IcShowSMSCodeView.SmsCodeListener listener;
    private boolean hasInited;
    private Activity activity;
    private LinearLayout complianceLayout;
    private CheckBox agreeCheckBox;
    private TextView agreementText;
    private boolean firstStep;

    /**
     * Skips inflation, so every child view field stays null; the null checks in the getters cover
     * this case.
     */
    public IcShowSMSCodeView(Context context) {
        super(context);
    }

    /**
     * Failures are logged and swallowed, so construction goes on.
     */
    private void initTelecomFlow() {
        try {
            if (this.activity instanceof IcShowOrderActivity) {
                IcShowOrderActivity orderActivity = (IcShowOrderActivity)this.activity;
                if (orderActivity != null) {
                    orderActivity.checkWebPayMode();
                }
            }

            // Clears the stored telecom confirmation text. It then logs "show_login_page" only
            // when both web-pay flags are true, and "show_operator_order_page" otherwise.
            PrefsStore.getInstance().putString("telecom_confirm_info_ex", "");
            boolean enableWebpayMulti = PrefsStore.getInstance().getBoolean("enable_webpay_multi");
            boolean enableAllWebpay = PrefsStore.getInstance().getBoolean("enable_all_webpay");
            boolean showLoginPage = enableWebpayMulti && enableAllWebpay;
            String flowName = showLoginPage ? "show_login_page" : "show_operator_order_page";
            LogReporter.getInstance().savePayFlow(new PayFlowLogReq(flowName));
        } catch (Throwable e) {
            Logger.warnWithError("RING", TAG + " -> handleTelecomBtn", e);
        }

    }

    /**
     * Needs bindViews to have run first. The number comes from the first of these: a stored user
     * who is not a VIP, which also hides the SMS row, then the saved "mobile", then "temp_mobile".
     * Each of these hides the entry row and shows the number as text. With none of them,
     * login_layout is hidden instead.
     */
    private void initPhoneInput() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        String phone = PrefsStore.getInstance().getString("mobile");
        String tempPhone = PrefsStore.getInstance().getString("temp_mobile");
        if (user != null && !user.isVip_user()) {
            phoneLayout.setVisibility(View.GONE);
            phoneInput.setEditText(user.getMobile());
            phoneText.setText(user.getMobile());
            smsLayout.setVisibility(GONE);
        } else if (StringUtils.isNotBlank(phone)) {
            phoneLayout.setVisibility(GONE);
            phoneInput.setEditText(phone);
            phoneText.setText(phone);
        } else if (StringUtils.isNotBlank(tempPhone)) {
            phoneLayout.setVisibility(GONE);
            phoneInput.setEditText(tempPhone);
            phoneText.setText(tempPhone);
        } else {
            loginLayout.setVisibility(GONE);
        }

        // With no stored user, or any operator type other than EnumOperatorType.移动, the panel
        // starts at the first step with the SMS row hidden.
        if (user == null || user.getOperator_type() != EnumOperatorType.移动.getCode()) {
            this.firstStep = true;
            smsLayout.setVisibility(GONE);
        }

        // Puts the cursor after any number filled in.
        phoneInput.setSelection(phoneInput.getText().length());
        AppState.getInstance().setPayFlowStep(EnumPayType.运营商.getCode());
    }


    private void bindViews() {
        loginLayout = (LinearLayout) findViewById(R.id.login_layout);
        phoneText = findViewById(R.id.phone_text);
        helpText = findViewById(R.id.help_text);
        phoneLayout = findViewById(R.id.phone_layout);
        phoneInput = findViewById(R.id.phone_input);
        smsLayout = findViewById(R.id.sms_layout);
        smsInput = findViewById(R.id.sms_input);
        smsButton = findViewById(R.id.sms_btn);
        actionText = findViewById(R.id.action_text);
        complianceLayout = (LinearLayout) findViewById(R.id.layout_compliance);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox_agree);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        helpText.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
        phoneInput.setInputCompleteListener(this);
        smsInput.setInputCompleteListener(this);
        // The agreement row shows only in compliance mode. Its HTML text gets LinkMovementMethod
        // so the links in it respond to taps.
        boolean enableComplianceMode = PrefsStore.getInstance().getBoolean("enable_compliance_mode");
        complianceLayout.setVisibility(enableComplianceMode ? VISIBLE : GONE);
        String agreementInfo = PrefsStore.getInstance().getString("vip_agreement_info");
        agreementText.setText(Html.fromHtml(agreementInfo));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        ViewAnimations.removeUnderline(agreementText);
    }

    public boolean isFirstStep() {
        return this.firstStep;
    }

    public boolean isHasInited() {
        return this.hasInited;
    }

    public boolean isSmsLayoutShown() {
        return this.smsLayout != null && this.smsLayout.getVisibility() == VISIBLE;
    }

    public void triggerButtonClick() {
        if (this.smsButton != null) {
            this.smsButton.performClick();
        }
    }

    public String getPhoneNumber() {
        return this.phoneInput != null ? this.phoneInput.getEditText().trim() : "";
    }

    public MobileEditText getPhoneNumberView() {
        return this.phoneInput;
    }

    public String getSMSCode() {
        return this.smsInput != null ? this.smsInput.getEditText().trim() : "";
    }

    public MobileEditText getSMSCodeView() {
        return this.smsInput;
    }

    /**
     * Shows the SMS row, starts the countdown on the SMS button and moves focus to the code field.
     * It does nothing before inflation.
     */
    public void showSmsCodeInput() {
        if (this.smsLayout != null && this.smsInput != null) {
            this.smsLayout.setVisibility(VISIBLE);
            ActivityUtils.startCountDown(this.smsButton, this.smsButton, R.color.bg_30, R.color.text_72);
            this.smsInput.requestFocus();
            this.smsInput.setCursorVisible(true);
        }
    }

    /**
     * Returns to manual entry and marks the first step. Unlike the getters it has no null checks,
     * so it needs the inflated views.
     */
    public void resetPhoneInput() {
        this.phoneLayout.setVisibility(VISIBLE);
        this.loginLayout.setVisibility(GONE);
        this.phoneInput.setEditText("");
        this.phoneInput.requestFocus();
        this.phoneInput.setCursorVisible(true);
        this.firstStep = true;
    }

    @Override
    public void inputComplete(View view) {
        // The phone input does not complete while the shown agreement is unchecked
        if (view.getId() == R.id.phone_input && this.complianceLayout != null && this.complianceLayout.getVisibility() == VISIBLE && this.agreeCheckBox != null && !this.agreeCheckBox.isChecked()) {
            return;
        } else {
            if (this.listener != null) {
                this.listener.inputComplete(view);
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Only the action button is blocked by an unchecked agreement, with a shake and a toast.
        // Taps on help and the SMS button always reach the listener.
        if (view.getId() == R.id.action_text && this.complianceLayout != null && this.complianceLayout.getVisibility() == VISIBLE && this.agreeCheckBox != null && !this.agreeCheckBox.isChecked()) {
            ActivityUtils.shakeView(this.getContext(), this.complianceLayout);
            ToastUtils.showTipText("请先同意并勾选协议");
        } else {
            if (this.listener != null) {
                this.listener.onBtnClick(view);
            }

        }
    }

    /**
     * Requires setOrderFrom first, because orderFrom is an Integer and unboxing null throws. The
     * 保存本地 threshold is tested before 会员中心, and either one replaces the name passed in. A blank
     * result keeps the current text.
     */
    public void setBtnName(String btnName) {
        if (this.orderFrom >= EnumOrderFrom.保存本地.getCode()) {
            btnName = "立即保存";
        } else if (this.orderFrom >= EnumOrderFrom.会员中心.getCode()) {
            btnName = PrefsStore.getInstance().getString("open_vip_btn_name", "立即开通");
        }

        if (this.actionText != null && StringUtils.isNotBlank(btnName)) {
            this.actionText.setText(btnName);
        }

    }

    public void setHasInited(boolean hasInited) {
        this.hasInited = hasInited;
    }

    public void setIsFirstStep(boolean isFirstStep) {
        this.firstStep = isFirstStep;
    }

    public void setListener(IcShowSMSCodeView.SmsCodeListener listener) {
        this.listener = listener;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setSMSCode(String smsCode) {
        if (this.smsInput != null) {
            this.smsInput.setEditText(smsCode);
        }

    }

    /**
     * The context must be an Activity because it is cast directly. The views are bound before
     * initPhoneInput uses them, and hasInited is set only after every step has run.
     */
    public IcShowSMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ic_show_smscode_view, this, true);
        this.setDividerDrawable(context.getResources().getDrawable(R.drawable.abc_list_divider_mtrl_alpha));
        this.setOrientation(VERTICAL);
        this.activity = (Activity) context;
        this.bindViews();
        this.initPhoneInput();
        this.initTelecomFlow();
        this.hasInited = true;
    }

    /**
     * Receives every event the panel does not hold back.
     */
    public interface SmsCodeListener {
        void inputComplete(View view);

        void onBtnClick(View view);
    }
}
