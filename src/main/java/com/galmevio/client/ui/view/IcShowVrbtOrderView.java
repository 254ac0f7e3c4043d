/*
 * Builds a second phone-number and SMS-code panel from the same ic_show_smscode_view layout,
 * without the agreement check. The two-argument constructor binds the views, fills in the number
 * from the stored user or the saved "mobile", and asks an IcShowVrbtOrderActivity host to load its
 * order texts. Every input completion and click goes to an OrderViewListener without filtering.
 * The host checks the number with validateMobile and reveals the SMS row with showSmsLayout,
 * because validateMobile leaves the row hidden.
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

import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.client.R;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;

import callback.InputCompleteCallback;

import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import app.ring.util.RingUtils;
import app.util.ActivityUtils;

public class IcShowVrbtOrderView extends LinearLayout implements View.OnClickListener, InputCompleteCallback {

    private static final String TAG = IcShowVrbtOrderView.class.getSimpleName();

    private LinearLayout loginLayout;
    private TextView phoneText;
    private TextView helpText;
    private LinearLayout phoneLayout;
    private MobileEditText phoneInput;
    private LinearLayout smsLayout;
    private MobileEditText smsInput;
    private Button smsButton;
    private TextView actionText;
    private Activity activity;
    private String btnName = "立即设置";
    private User user;
    private OrderViewListener listener;


    /**
     * Skips inflation and leaves the child fields null; only the null-checked methods work then.
     */
    public IcShowVrbtOrderView(Context context) {
        super(context);
    }

    /**
     * Errors are logged and swallowed, so construction goes on.
     */
    private void handleOperatorBtn() {
        try {
            if (this.activity instanceof IcShowVrbtOrderActivity) {
                IcShowVrbtOrderActivity orderActivity = (IcShowVrbtOrderActivity)this.activity;
                if (orderActivity != null) {
                    orderActivity.loadOrderTexts();
                }
            }

        } catch (Throwable e) {
            Logger.warnWithError("RING", TAG + " -> handleTelecomBtn", e);
        }

    }

    /**
     * The number comes from the stored user when that user is not a mobile vrbt VIP, and otherwise
     * from the saved "mobile". Either one hides the entry row and shows the number as text; with
     * neither, the summary is hidden. The SMS row always starts hidden.
     */
    private void initPhoneInput() {
        this.user = (User)PrefsStore.getInstance().getObject("user", User.class);
        String phone = PrefsStore.getInstance().getString("mobile");
        if (this.user != null && !this.user.isMobile_vrbt_vip_user()) {
            this.phoneLayout.setVisibility(View.GONE);
            this.phoneInput.setEditText(this.user.getMobile());
            this.phoneText.setText(this.user.getMobile());
        } else if (StringUtils.isNotBlank(phone)) {
            this.phoneLayout.setVisibility(View.GONE);
            this.phoneInput.setEditText(phone);
            this.phoneText.setText(phone);
        } else {
            this.loginLayout.setVisibility(GONE);
        }

        this.smsLayout.setVisibility(GONE);
        this.phoneInput.setSelection(this.phoneInput.getText().length());
    }


    private void bindViews() {
        this.loginLayout = (LinearLayout)this.findViewById(R.id.login_layout);
        this.phoneText = this.findViewById(R.id.phone_text);
        this.helpText = (TextView)this.findViewById(R.id.help_text);
        this.phoneLayout = (LinearLayout)this.findViewById(R.id.phone_layout);
        this.phoneInput = (MobileEditText)this.findViewById(R.id.phone_input);
        this.smsLayout = (LinearLayout)this.findViewById(R.id.sms_layout);
        this.smsInput = (MobileEditText)this.findViewById(R.id.sms_input);
        this.smsButton = (Button)this.findViewById(R.id.sms_btn);
        this.actionText = (TextView)this.findViewById(R.id.action_text);
        this.helpText.setOnClickListener(this);
        this.smsButton.setOnClickListener(this);
        this.actionText.setOnClickListener(this);
        this.phoneInput.setInputCompleteListener(this);
        this.smsInput.setInputCompleteListener(this);
    }

    /**
     * Switches to manual entry with an empty, focused field, and needs the inflated views.
     */
    public void resetPhoneInput() {
        this.phoneLayout.setVisibility(VISIBLE);
        this.loginLayout.setVisibility(GONE);
        this.phoneInput.setEditText("");
        this.phoneInput.requestFocus();
        this.phoneInput.setCursorVisible(true);
    }

    /**
     * On a valid number it starts the countdown on the passed view and the SMS button and focuses
     * the code field. On an invalid number it returns false and leaves the SMS views untouched.
     */
    public boolean validateMobile(View view) {
        String phone = this.phoneInput.getEditText();
        boolean valid = RingUtils.checkPhoneInput(this.activity, phone, this.phoneInput);
        if (valid) {
            ActivityUtils.startCountDown(view, this.smsButton, R.color.bg_30, R.color.text_5B);
            this.smsInput.requestFocus();
            this.smsInput.setCursorVisible(true);
        }

        return valid;
    }

    public boolean isSmsLayoutShown() {
        return this.smsLayout != null && this.smsLayout.getVisibility() == VISIBLE;
    }

    public void showSmsLayout() {
        if (this.smsLayout != null) {
            this.smsLayout.setVisibility(VISIBLE);
        }

    }

    public String getMobile() {
        return this.phoneInput != null ? this.phoneInput.getEditText().trim() : "";
    }

    public EditText getMobileView() {
        return this.phoneInput;
    }

    public String getSMSCode() {
        return this.smsInput != null ? this.smsInput.getEditText().trim() : "";
    }

    public EditText getSMSCodeView() {
        return this.smsInput;
    }

    @Override
    public void inputComplete(View view) {
        if (this.listener != null) {
            this.listener.onViewInputComplete(view);
        }

    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onViewClick(view);
        }

    }

    /**
     * Needs the inflated actionText, since there is no null check here.
     */
    public void setBtnName(String btnName) {
        this.btnName = btnName;
        this.actionText.setText(btnName);
    }

    public void setOnOrderViewListener(OrderViewListener listener) {
        this.listener = listener;
    }

    public void setSMSCode(String smsCode) {
        if (this.smsInput != null) {
            this.smsInput.setEditText(smsCode);
        }

    }

    /**
     * The context must be an Activity because it is cast directly, and the views are bound before
     * initPhoneInput reads them.
     */
    public IcShowVrbtOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ic_show_smscode_view, this, true);
        this.setDividerDrawable(context.getResources().getDrawable(R.drawable.abc_list_divider_mtrl_alpha));
        this.setOrientation(VERTICAL);
        this.activity = (Activity)context;
        this.bindViews();
        this.initPhoneInput();
        this.handleOperatorBtn();
    }

    /**
     * Receives all input completion and click events from the panel.
     */
    public interface OrderViewListener {
        void onViewInputComplete(View view);

        void onViewClick(View view);
    }
}
