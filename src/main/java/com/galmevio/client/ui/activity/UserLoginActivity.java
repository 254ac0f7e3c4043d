/*
 * Runs a phone-number and SMS-code login screen. initData reads the launch extras and the stored
 * user, prefills the number and wires the listeners, so initView must already have looked up the
 * views. The get-code button validates the number, starts the button countdown and sends the SMS
 * in the background; on success an SMS monitor writes the received text into the code field. The
 * login button first requires the agreement box, then both inputs, then runs login2, whose success
 * path saves state, fires the three static callbacks and closes the screen. AppPaths.loginShowing
 * is set true in initData and reset by exitActivity and onDestroy.
 */
package com.galmevio.client.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.biz.impl.ApiFactory;
import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import app.config.AppPaths;
import dialog.LoadingDialog2;
import app.order.UserConfigLoader;
import app.order.UserSessionHelper;
import app.remote.ApiRepository;
import app.ring.util.RingUtils;
import app.biz.ApiService;
import task.AsyncTask;
import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.webview.WebViewActivity;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.access.model.resp.LoginRingResp;
import com.galmevio.client.access.model.resp.SendSmsRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumRingOperateType;

import app.util2.DeviceInfo;
import app.util2.DomainSwitcher;
import app.util2.PrefsStore;
import app.util2.ToastHelper;
import com.dranolin.widget.R;

public class UserLoginActivity extends RingBaseActivity implements TextView.OnEditorActionListener, DialogInterface.OnKeyListener, View.OnClickListener {

    private Button getCodeButton;
    private LoadingDialog2 loadingDialog;
    private EditText mobileEdit;
    private EditText codeEdit;
    private Button loginButton;
    private ApiService loginService;
    /**
     * Value of the "login_from" extra, 0 when absent; it is handed back unchanged to loginCallback
     * and stringCallback after a successful login.
     */
    private int loginFrom;
    /**
     * Ring item from the "ring_item" extra, null when the caller sent none; it is passed to
     * loginCallback and wrapped in a one-element array for ringItemCallback.
     */
    private RingItem ringItem;
    /**
     * Starts as the "user" object from PrefsStore and is replaced by the user in the login
     * response.
     */
    private User user;
    /**
     * The three callbacks are static so a caller can set them through the static setters before
     * starting this screen; they outlive the instance until onDestroy clears them.
     */
    private static ResultCallback<Integer, RingItem> ringItemCallback =   null;
    private static ResultCallback<Integer, String> stringCallback =   null;
    private static RefreshCallback<Integer, Integer, RingItem> loginCallback = null;
    private ImageView closeImage;
    private LinearLayout headerLayout;
    private ImageView hiddenImage;
    private ImageView clearMobileImage;
    private LinearLayout agreementToastLayout;
    private LinearLayout agreementCheckLayout;
    private TextView agreementCheckText;
    private TextView userAgreementText;
    private TextView privacyText;
    private CheckBox agreeCheckBox;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the statics means a registration serves one screen only; a later login screen
        // fires nothing unless its caller sets the callbacks again.
        ringItemCallback = null;
        stringCallback = null;
        loginCallback = null;
        // Ends the SMS monitoring that sendSmsCode starts after a code is sent.
        RingUtils.stopMonitorSms(this);

        // 标记登录界面已关闭
        AppPaths.loginShowing = false;
    }

    /**
     * 退出界面
     */
    private void exitActivity() {
        // 标记登录界面已关闭
        AppPaths.loginShowing = false;
        finish();
        // Called after finish() so the screen closes with the app's own exit animation.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * 手机号输入框单击事件
     * @param source 手机号输入框
     */
    private void onMobileFocus(View source) {
        mobileEdit.setCursorVisible(true);
    }

    /**
     * 清除手机号动作
     */
    private void onClearMobileClick(View source) {
        // Runs the number watcher, which hides the clear icon and sets the get-code text back to
        // the unselected colour.
        mobileEdit.setText("");
    }

    /**
     * 验证码输入框单击事件
     * @param source 验证码输入框
     */
    private void onCodeFocus(View source) {
        codeEdit.setCursorVisible(true);
    }

    /**
     * 获取验证码按钮单击事件
     * @param source 获取验证码按钮
     */
    private void onGetCodeClick(View source) {
        // 1.检查手机号输入是否正确
        String mobile = StringUtils.removeWhitespace(mobileEdit.getText().toString());
        // Spaces are stripped before validation, so a formatted number such as "138 0013 8000" is
        // checked as 13800138000.
        boolean mobilePassed = RingUtils.checkPhoneInput(this, mobile, mobileEdit);
        if (mobilePassed) {
            // 2.修改获取验证码按钮样式
            ActivityUtils.startCountDown(getCodeButton, getCodeButton, R.color.count_down_bg, R.color.text_highlight);

            // 3.发送短信
            sendSmsCode(mobile, "");

            // 4.验证码输入框获取焦点，弹出软键盘
            codeEdit.setFocusable(true);
            codeEdit.setFocusableInTouchMode(true);
            codeEdit.requestFocus();
            KeyboardUtils.requestFocusAndShowKeyboard(codeEdit);
        }
    }

    /**
     * 关闭图标单击事件
     * @param source 关闭按钮
     */
    private void onCloseClick(View source) {
        KeyboardUtils.hideKeyboardForView(mobileEdit);
        KeyboardUtils.hideKeyboardForView(codeEdit);

        exitActivity();
    }

    /**
     * 登录按钮单击事件
     */
    private void onLoginClick(View source) {
        // The agreement box is checked before any input validation, so nothing is validated or
        // sent until it is ticked.
        if (!agreeCheckBox.isChecked()) {
            ActivityUtils.shakeView(this, agreementToastLayout);
            ToastHelper.getInstance().showToastText("请先同意并勾选协议");

            return ;
        }

        String code = codeEdit.getText().toString();
        String mobile = StringUtils.removeWhitespace(mobileEdit.getText().toString());
        // The number is validated before the code, and because it is the left operand here,
        // checkCodeInput also always runs. Both fields are therefore checked on each press.
        boolean mobilePassed = RingUtils.checkPhoneInput(this, mobile, mobileEdit);
        boolean flag = RingUtils.checkCodeInput(this, code, codeEdit) && mobilePassed? true : false;
        if (flag) {
            login2(mobile, code);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        loginFrom = intent.getIntExtra("login_from", 0);
        ringItem = (RingItem) intent.getSerializableExtra("ring_item");
        user = PrefsStore.getInstance().getObject("user", User.class);
        loginService = ApiFactory.create(this);

        // The number saved under "mobile" is shown first. A stored user's number below overwrites
        // it, but the clear icon state is decided only from this saved value.
        String mobile = StringUtils.formatPhoneNumber(PrefsStore.getInstance().getString("mobile"));
        if (StringUtils.isNotBlank(mobile)) {
            mobileEdit.setText(mobile);
            // Moves the cursor to the end of the prefilled number.
            ActivityUtils.setSelection(mobileEdit, mobileEdit.getText().length());
            clearMobileImage.setVisibility(View.VISIBLE);
        }
        else {
            clearMobileImage.setVisibility(View.GONE);
        }

        if (user != null) {
            String mobileText = StringUtils.formatPhoneNumber(user.getMobile());
            mobileEdit.setText(mobileText);
        }

        // 手机号变更事件
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length includes any formatting spaces. For example, "138" gives 3 and keeps
                // the unselected colour, while 11 or more characters switch the get-code text to
                // the selected colour.
                int length =  s.toString().length();
                clearMobileImage.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                int textColor = getResources().getColor(R.color.text_unselected);
                if (length >= 11) {
                    textColor = getResources().getColor(R.color.text_selected);
                }
                getCodeButton.setTextColor(textColor);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mobileEdit.setOnClickListener((source) -> {
            onMobileFocus(source);
        });


        // 清除手机号
        clearMobileImage.setOnClickListener((source) -> {
            onClearMobileClick(source);
        });

        // Lets the keyboard's Go action submit the form through onEditorAction.
        codeEdit.setOnEditorActionListener(this);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeEdit.setOnClickListener((source) -> {
            onCodeFocus(source);
        });

        agreementCheckText.setOnClickListener(this);
        userAgreementText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        agreementCheckLayout.setOnClickListener(this);

        // 获取验证码按钮单击事件
        getCodeButton.setOnClickListener((source) -> {
            onGetCodeClick(source);
        });

        // 关闭
        closeImage.setOnClickListener((source -> {
            onCloseClick(source);
        }));

        // 登录
        loginButton.setOnClickListener((source) -> {
            onLoginClick(source);
        });

        // Opens the keyboard on the number field as soon as the screen is set up.
        KeyboardUtils.requestFocusAndShowKeyboard(mobileEdit);

        // 标记登录界面正在显示
        AppPaths.loginShowing = true;
    }

    @Override
    public Resources getResources() {
        // Each lookup resets the shared Resources to a default Configuration, so settings such as
        // the system font scale do not affect this screen's text sizes.
        Resources res = super.getResources();
        Configuration config =new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        mobileEdit = (EditText) findViewById(R.id.mobile_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        getCodeButton = (Button) findViewById(R.id.get_code_button);
        closeImage = (ImageView) findViewById(R.id.btn_cancel);
        loginButton = (Button) findViewById(R.id.btn_confirm);
        hiddenImage = (ImageView) findViewById(R.id.hidden_image);
        clearMobileImage = findViewById(R.id.clear_mobile_image);
        agreementToastLayout = findViewById(R.id.layout_privacy_policy);
        agreementCheckLayout = findViewById(R.id.check_layout);
        agreementCheckText = findViewById(R.id.tv_read_agree);
        userAgreementText = findViewById(R.id.tv_user_agreement);
        privacyText = findViewById(R.id.tv_privacy_policy);
        agreementCheckText = findViewById(R.id.tv_read_agree);
        agreeCheckBox = findViewById(R.id.check_privacy_policy);
        // INVISIBLE hides the image but keeps its space in the layout.
        hiddenImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 登录
     */
    public void login2(String mobile, String code) {
        // A new dialog is created for each login attempt and kept in the field so every exit path
        // can dismiss it.
        loadingDialog = new LoadingDialog2(this, true);
        loadingDialog.show();
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            LoginRingResp result = null;

            @Override
            public void onError(Exception e) {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void doInBackground() {
                result = loginService.login(mobile, code);
            }

            @Override
            public void onPostExecute() {
                // On this path, result is assumed non-null; isFlag() separates success from a
                // rejected login.
                if (result.isFlag()) {

                    // Records in PrefsStore that a login has completed.
                    PrefsStore.getInstance().putBoolean("has_handled_login", true);

                    user = result.getUser();

                    // 刷新用户信息
                    UserSessionHelper.refreshLoginUserInfo(UserLoginActivity.this, user);

                    // loginCallback gets the launch source, 0 and the ring item before the screen
                    // starts closing.
                    if (loginCallback != null) {
                        loginCallback.onRefresh(loginFrom, 0, ringItem);
                    }

                    if (!isFinishing()) {
                        loadingDialog.dismiss();
                    }

                    // finish() inside exitActivity only schedules destruction, so the static
                    // callbacks below are still set and still fire; onDestroy clears them later.
                    exitActivity();

                    if (ringItemCallback != null) {
                        // Reports the collect ("收藏") operation code with the ring item, which may
                        // be null inside the array.
                        ringItemCallback.onCallBack(EnumRingOperateType.收藏.getCode(),
                                new RingItem[]{ringItem});
                    }

                    if (stringCallback != null) {
                        stringCallback.onCallBack(loginFrom);
                    }

                    // Reloads the user config; any failure there is caught and printed, so login
                    // still completes.
                    resetAccountState();

                    // 刷新用户信息回调
                    new ApiRepository().refreshUserInfoAndNotify(user, true);

                    KeyboardUtils.hideKeyboardForView(mobileEdit);
                    KeyboardUtils.hideKeyboardForView(codeEdit);
                }
                else {
                    // A rejected login keeps the screen open with the entered values so the user
                    // can retry.
                    ToastUtils.showTip(R.string.login_failed_retry);

                    if (!isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 发送验证码到手机
     */
    public boolean sendSmsCode(String mobile, String value) {
        // 获取当前时间（毫秒）
        long sendTime = System.currentTimeMillis();

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            SendSmsRingResp result = null;

            private void setCodeText(String text) {
                codeEdit.setText(text);
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showTip(R.string.code_send_failed);
            }

            @Override
            public void doInBackground() {
                result = loginService.sendLoginCode(mobile, value);
            }

            @Override
            public void onPostExecute() {
                if (result.isFlag()) {
                    RingUtils.monitorSms(UserLoginActivity.this, sendTime, (m) -> setCodeText(m));

                    // The operator type is stored only when positive. For the two operator types
                    // matched below, the server's show_confirm flag is also stored under that
                    // operator's own key.
                    if (result.getOperator_type() > 0) {
                        PrefsStore.getInstance().putInt("operator_type", result.getOperator_type());

                        if (result.getOperator_type() == EnumOperatorType.联通.getCode()) {
                            PrefsStore.getInstance().putBoolean("unicom_need_confirm", result.getShow_confirm());
                        }

                        if (result.getOperator_type() == EnumOperatorType.电信.getCode()) {
                            PrefsStore.getInstance().putBoolean("telecom_need_confirm", result.getShow_confirm());
                        }
                    }

                    ToastUtils.showTip(R.string.code_sent);

                }
                else {
                    // 提示错误信息
                    ToastUtils.showTipText(result.getMsg());
                }
            }
        });

        // The result does not depend on the send, which finishes later in the background.
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // performClick goes through onLoginClick, so the agreement and input checks still apply.
        // Returning false leaves the action to the keyboard's default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            loginButton.performClick();
        }

        return false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of a first, non-repeated Back press closes the screen. Returning false
        // leaves the event to the dialog's own handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            exitActivity();
        }

        return false;
    }

    private void resetAccountState() {
        // Throwable is caught so a config failure cannot break the login success path that calls
        // this.
        try {
            UserConfigLoader configLoader = new UserConfigLoader(GlobalApp.getAppContext());
            configLoader.queryConfigInfo(false);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setRingItemCallback(ResultCallback<Integer, RingItem> ringItemCallback) {
        UserLoginActivity.ringItemCallback = ringItemCallback;
    }

    public static void setStringCallback(ResultCallback<Integer, String> stringCallback) {
        UserLoginActivity.stringCallback = stringCallback;
    }

    public static void setLoginCallback(RefreshCallback<Integer, Integer, RingItem> loginCallback) {
        UserLoginActivity.loginCallback = loginCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before init so the views looked up in initView exist.
        setContentView(R.layout.activity_user_login);

        init(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Tapping the agreement row or its text toggles the checkbox. The two link texts open
        // WebViewActivity with a title and a URL built from the host chosen by DomainSwitcher,
        // with the channel position id as api_key.
        switch (v.getId()) {
            case R.id.check_layout:
            case R.id.tv_read_agree:
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
                break;

            case R.id.tv_user_agreement:
                Intent agreementIntent = new Intent(this, WebViewActivity.class);
                agreementIntent.putExtra("data_title", getResources().getString(R.string.user_agreement));
                agreementIntent.putExtra("data_url", DomainSwitcher.replaceHostWithCurrent("http://api.service.example:9001") + "/client/h5/user_agreement?api_key=" + DeviceInfo.getInstance().getChannelPosId() + "&is_new=true");
                startActivity(agreementIntent);
                break;

            case R.id.tv_privacy_policy:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("data_title", getResources().getString(R.string.privacy_policy));
                privacyIntent.putExtra("data_url", DomainSwitcher.replaceHostWithCurrent("http://api.service.example:9001") + "/client/h5/privacy?api_key=" + DeviceInfo.getInstance().getChannelPosId() + "&is_new=true");
                startActivity(privacyIntent);
                break;

            default:
                break;
        }
    }
}
