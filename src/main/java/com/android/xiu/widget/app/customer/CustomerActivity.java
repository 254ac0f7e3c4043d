/*
 * Support screen that shows a service phone and a contact name, taken from configuration and
 * preferences. Each icon tap goes to back, a configured chat link, the contact screen, a dialer or
 * feedback. initData fills the texts and caches mServicePhone, which the dial tap reuses later.
 */
package com.android.xiu.widget.app.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.feedback.FeedbackActivity;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import app.session.AppState;

import com.jess.arms.di.component.AppComponent;

import app.util2.StringUtils;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.TextHelper;

public class CustomerActivity extends BaseBzShowActivity {
    @BindView(R.id.tvWechatName)
    TextView mTvWechatName;
    @BindView(R.id.tvCustomerPhone)
    TextView mTvCustomerPhone;
    /**
     * Phone taken from configuration, null or empty when none is set. In that case the dial tap
     * falls back to the live_phone string resource.
     */
    private String mServicePhone;

    /**
     * Opens the configured link with an implicit intent that has only data set. A blank config
     * does nothing, and a failure such as no matching activity is caught and printed.
     */
    private void openQqChat() {
        try {
            String url = AppState.getInstance().getCustomConfig("os_qq_config");
            if (StringUtils.isNotBlank(url)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {

            mServicePhone = AppState.getInstance().getCustomConfig("service_phone");
            Logger.info("dev", "phone...." + mServicePhone);
            // With no configured phone, the text from the layout stays in place.
            if (!TextUtils.isEmpty(mServicePhone)) {
                mTvCustomerPhone.setText(mServicePhone);
            }
            // A missing preference falls back to the built-in name, which is the same default the
            // contact screen uses.
            String wechatName = PrefsStore.getInstance().getString("webcat_name", "来电秀秀助手");
            mTvWechatName.setText(wechatName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_customer;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.ivBack, R.id.ivQq, R.id.ivWechat, R.id.ivCopy, R.id.ivFeedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivQq:
                openQqChat();
                break;
            case R.id.ivWechat:
                startActivity(new Intent(this, WechatContackActivity.class));
                break;
            case R.id.ivCopy:
                // Passes the phone to TextHelper.dialPhone, preferring the configured number over
                // the resource string.
                if (!TextUtils.isEmpty(mServicePhone)) {
                    TextHelper.dialPhone(this, mServicePhone);
                } else {
                    TextHelper.dialPhone(this, getString(R.string.live_phone));
                }
                break;
            case R.id.ivFeedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
