/*
 * Shows the account-deletion screen: the confirm button follows the checkbox, a tap on it opens a
 * confirmation dialog, and only confirming asks the injected presenter to send the request. When
 * the presenter reports success, onSuccess wipes the stored session, phone numbers and VIP flags,
 * empties the collection table in the background and finishes with RESULT_OK. Errors are handed to
 * c_2.d. The instruction link opens a web page whose URL is built from the current host and the
 * device's channel position id.
 */
package com.android.xiu.widget.app.account.cancel;

import bus.EventBus2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.injection.AccountCancelComponent;
import app.onekey.OneKeyMobileFetcher;
import app.event.PositionEvent;
import app.session.UserSession;
import app.util2.DeviceInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.webview.WebViewActivity;
import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.LogoutConfirmDialog;
import com.beizi.ad.R;
import com.jess.arms.mvp.c_2;

import prefs.SpHelper;

import accountcancel.AccountCancelView;

import app.util2.AppExecutors;
import app.util2.DomainSwitcher;
import app.util2.PrefsStore;

import com.jess.arms.di.component.AppComponent;

/**
 * 账号注销页面
 */
public class AccountCancelActivity extends BaseBzShowActivity<AccountCancelPresenter> implements AccountCancelView, CompoundButton.OnCheckedChangeListener {
    /**
     * Filled in by AccountCancelActivity_ViewBinding; its checked state drives whether mTvConfirm
     * is enabled.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The confirm button is enabled only while the box is ticked, so showConfirmDialog is
        // reachable only after ticking. This class sets no initial enabled state; only checkbox
        // changes reach here.
        mTvConfirm.setEnabled(isChecked);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the per-screen component with this activity as its module argument, then
        // inject(this) fills the injectable fields, including the presenter used by cancelAccount.
        AccountCancelComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancel_wechat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here so that each change of the checkbox calls onCheckedChanged.
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_instruction})
    public void onViewClick(View view) {
        // The binding class wires all three ids to this method; any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                showConfirmDialog();
                break;
            case R.id.tv_instruction:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("data_title", getString(R.string.cancel_account_instruction));
                // The base URL goes through DomainSwitcher.replaceHostWithCurrent, then the
                // instruction path and the channel position id as api_key are appended; title and
                // URL travel under the data_title and data_url keys.
                intent.putExtra("data_url", DomainSwitcher.replaceHostWithCurrent("http://vapi.example:9001") + "/client/h5/instruction?api_key=" + DeviceInfo.getInstance().getChannelPosId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void cancelAccount() {
        // Skips the request when no presenter was injected instead of throwing.
        if (mPresenter != null) {
            mPresenter.requestCancel();
        }
    }

    private void showConfirmDialog() {
        // The request is sent only from the dialog's callback, so a tap on confirm by itself
        // changes nothing.
        new LogoutConfirmDialog(this, () -> cancelAccount()).show();
    }

    @Override
    public void onSuccess() {

        // Runs on the main thread after the presenter sees a true flag; the stored user record is
        // removed and the session logged out before the other cleanup.
        PrefsStore.getInstance().remove("user");
        UserSession.getInstance().logout();

        /**
         * 清除用户手机号
         */
        PrefsStore.getInstance().remove("mobile");
        // The phone number is cleared in both stores: removed from PrefsStore and overwritten with
        // an empty string through SpHelper.
        SpHelper.putString("mobile", "");

        /**
         *  清除用户的验证码登录手机号
         */
        PrefsStore.getInstance().remove("onekey_mobile");
        PrefsStore.getInstance().remove("temp_mobile");

        // Web-pay prompt markers and the handled-login marker are removed so the next login starts
        // without them.
        PrefsStore.getInstance().remove("has_shown_webpay_rec");
        PrefsStore.getInstance().remove("has_shown_webpay_cancel");
        PrefsStore.getInstance().remove("webpay_order_scene");
        PrefsStore.getInstance().remove("has_handled_login");

        /**
         * 清除vip的相关标识
         */
        PrefsStore.getInstance().putBoolean("is_vip", false);
        // VIP state is written as false in both PrefsStore and SpHelper rather than removed, and
        // the retry counter below is reset to 0.
        SpHelper.putBoolean("mmkv_is_vip", false);
        PrefsStore.getInstance().putBoolean("icshow_is_vip", false);
        PrefsStore.getInstance().putBoolean("data_first_step_is_vip", false);
        PrefsStore.getInstance().putBoolean("has_opened_vip_error", false);
        PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", false);
        PrefsStore.getInstance().putBoolean("can_not_open_vip", false);
        PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
        PrefsStore.getInstance().putBoolean("need_show_webpay_multi", false);
        PrefsStore.getInstance().putInt("error_retry_count", 0);
        // Clears the number cached by OneKeyMobileFetcher, then posts PositionEvent(0) on
        // EventBus2 for its subscribers.
        OneKeyMobileFetcher.getInstance().clearMobile();
        EventBus2.getDefault().post(new PositionEvent(0));

        // The delete runs on a background executor, so finish() does not wait for it; the
        // presenter also queues its own wipe of this table before calling onSuccess.
        AppExecutors.executeInBackground(() -> clearCollectionDatabase());
        // setResult must come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private static void clearCollectionDatabase() {
        // Deletes every row through the collection DAO; being static, the background task keeps no
        // reference to the activity.
        CollectionDatabase.getInstance().collectionDao().deleteAll();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }
}
