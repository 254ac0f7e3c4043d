/*
 * Feedback screen: it enables submit only while the content box has text, sends content and
 * contact through the presenter, and closes with a toast once the server accepts them. Views are
 * bound by the generated binding and the presenter is injected through the Dagger component before
 * initData runs. initData hands this activity to the presenter, so permission codes can be read
 * when a request is built. The same configuration store supplies both the hotline number and the
 * group-join URI used by the two contact actions.
 */
package com.android.xiu.widget.app.feedback;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerFeedbackComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.jess.arms.mvp.c_2;

import com.jess.arms.utils.ArmsUtils;
import common.ClickGuard;

import app.session.AppState;

import app.feedback.FeedbackView;

import app.util.KeyboardUtils;

import app.util2.Logger;
import app.util2.StringUtils;
import app.util2.TextHelper;
import app.util2.ToastHelper;

import com.jess.arms.di.component.AppComponent;

/**
 * 用户反馈
 */
public class FeedbackActivity extends BaseBzShowActivity<FeedbackPresenter> implements FeedbackView, TextWatcher {

    @BindView(R.id.et_feedback_content)
    EditText mETextFeedbackContent;
    @BindView(R.id.et_contact)
    EditText mETextContact;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_call_customer_phone)
    LinearLayout mLlCallCustomerPhone;
    @BindView(R.id.tv_onekey_add_qq)
    TextView mTvOnekeyAddQQ;
    @BindView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;

    /**
     * Hotline number from the "service_phone" config, read once in initData; null or empty makes
     * dialing fall back to a string resource.
     */
    private String servicePhone;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedbackComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            // The presenter needs this activity in getPermissionTypes, so this must run before any
            // submit.
            if (mPresenter != null) {
                mPresenter.setActivity(this);
            }
            // Registers this class as the watcher, so onTextChanged toggles the submit button on
            // each edit.
            mETextFeedbackContent.addTextChangedListener(this);
            mTvOnekeyAddQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTvOnekeyAddQQ.getPaint().setAntiAlias(true);
            mLlCallCustomerPhone.setVisibility(View.VISIBLE);
            // Failures anywhere in this setup are caught and printed below, so a missing config
            // leaves the screen usable.
            servicePhone = AppState.getInstance().getCustomConfig("service_phone");

            Logger.info("kai", "phone...." + servicePhone);
            // An empty value leaves the layout's own phone text in place.
            if (!TextUtils.isEmpty(servicePhone)) {
                mTvCustomerPhone.setText(servicePhone);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
    }


    @Override
    public void onError(Throwable t) {
        // Forwards network failures from the presenter, together with this activity, to c_2.d.
        c_2.d(this, t);
    }

    /**
     * 退出页面
     */
    @Override
    public void onSubmitSuccess() {
        ToastHelper.getInstance().showToastRes(R.string.faq_submit_success);
        killMyself();
    }

    @OnClick({R.id.iv_close, R.id.btn_submit, R.id.tv_onekey_add_qq, R.id.ll_call_customer_phone})
    public void onViewClicked(View view) {
        // Every tappable view bound in the generated binding arrives here and is told apart by its
        // id.
        switch (view.getId()) {
            case R.id.iv_close:
                killMyself();
                break;
            case R.id.btn_submit:
                // Taps that ClickGuard.isAllowed(1000) rejects are dropped before any input is
                // read.
                if (!ClickGuard.isAllowed(1000)) {
                    return;
                }
                String faqContent = mETextFeedbackContent.getText().toString();
                String faqContact = mETextContact.getText().toString();
                // Checked again here because the button state only changes on text edits, so its
                // initial state is not tied to the content.
                if (TextUtils.isEmpty(faqContent)) {
                    ToastHelper.getInstance().showToastRes(R.string.faq_error_content);
                    return;
                }
                if (null != mPresenter) {
                    mPresenter.submitFeedback(faqContent, faqContact);
                }
                // Runs even when mPresenter is null, so the keyboard closes whether or not a
                // request was sent.
                KeyboardUtils.hideKeyboardForView(view);
                break;
            case R.id.tv_onekey_add_qq:
                joinQqGroup();
                break;
            case R.id.ll_call_customer_phone:
                // For example, an empty "service_phone" config dials the number from
                // R.string.service_number_texthelper.
                if (!TextUtils.isEmpty(servicePhone)) {
                    TextHelper.dialPhone(this, servicePhone);
                } else {
                    TextHelper.dialPhone(this, getString(R.string.service_number_texthelper));
                }
                break;
        }
    }

    /**
     * Opens the "os_qq_config" URI with an intent that carries only data; a blank value does
     * nothing, and an exception from startActivity is printed rather than thrown.
     */
    private void joinQqGroup() {
        try {
            String qqGroupURl = AppState.getInstance().getCustomConfig("os_qq_config");
            if (StringUtils.isNotBlank(qqGroupURl)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(qqGroupURl));
                startActivity(intent);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void killMyself() {
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //空实现
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the submit button enabled exactly while the content box holds at least one
        // character.
        if (TextUtils.isEmpty(s)) {
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //空实现
    }
}
