/*
 * Shows the signed-in account's phone number, avatar and VIP badge, and offers back, account
 * cancellation and sign-out. initData reads the stored User and the session avatar once and
 * records isVip, which later picks the sign-out confirmation text. Cancellation starts
 * AccountCancelActivity for a result under cancelRequestCode, and an OK from it is passed on to
 * this screen's caller before the screen closes. Confirming sign-out runs logout. logout wipes
 * stored account and VIP state, notifies listeners on two event buses, clears the collection table
 * in the background, reloads user config and closes the screen.
 */
package com.android.xiu.widget.app.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.account.cancel.AccountCancelActivity;
import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.QuitConfirmDialog;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.galmevio.client.domain.entity.User;

import app.order.UserConfigLoader;

import com.jess.arms.di.component.AppComponent;

import app.event.AppEvent;

import bus.EventBus2;

import app.onekey.OneKeyMobileFetcher;

import org.simple.eventbus.EventBus;

import app.event.PositionEvent;

import app.session.UserSession;

import prefs.SpHelper;

import app.util2.AppExecutors;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.DeviceInfo;

/**
 * 账号管理
 */
public class AccountManagerActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_user_status)
    ImageView mIvUserStatus;

    /**
     * Request code shared by the startActivityForResult call for AccountCancelActivity and the
     * check in onActivityResult, so both must use this same value.
     */
    private int cancelRequestCode = 2;
    /**
     * Set only by initData and only ever to true; showQuitDialog reads it to pick the VIP-specific
     * confirmation string.
     */
    private boolean isVip;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_manager;
    }

    /**
     * Without a stored "user" object the views keep their defaults and isVip stays false. A user
     * counts as VIP if either the stored flag or DeviceInfo.isVip() says so.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        boolean vip = DeviceInfo.isVip();
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            mTvPhone.setText(user.getMobile());
            // A non-empty session avatar takes precedence over the placeholder icons, so a VIP
            // user with a custom avatar sees that picture, not the VIP placeholder.
            if (!TextUtils.isEmpty(UserSession.getInstance().getAvatar())){
                GlideLoader.loadImage(mIvAvatar, UserSession.getInstance().getAvatar());
            }else {
                if (user.isVip_user()||vip) {
                    mIvAvatar.setImageDrawable(getDrawable(R.mipmap.icon_vip_100));
                } else {
                    mIvAvatar.setImageDrawable(getDrawable(R.mipmap.icon_normal_100));
                }
            }
            // Same VIP test as the placeholder branch above; here it also latches isVip for the
            // sign-out dialog.
            if (user.isVip_user()||vip) {
                isVip = true;
                mIvUserStatus.setImageDrawable(getDrawable(R.mipmap.icon_vip_user));
            } else {
                mIvUserStatus.setImageDrawable(getDrawable(R.mipmap.icon_normal_user));
            }
            // Badge visibility is decided apart from VIP status: when shouldShowVip() is false the
            // badge is GONE even for a VIP user.
            boolean reviewing = !DeviceInfo.shouldShowVip();
            Logger.info("milo", TAG + " -> reviewing : " + reviewing);
            mIvUserStatus.setVisibility(reviewing ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the cancellation screen counts; a cancelled cancellation leaves this
        // screen open, and other request codes only reach super.
        if (requestCode == cancelRequestCode && resultCode == RESULT_OK) {
            // Forwards RESULT_OK so the activity that opened this screen also learns the account
            // was cancelled.
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_logout, R.id.tv_quit_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_logout:
                // 注销账号
                Intent intent = new Intent(AccountManagerActivity.this, AccountCancelActivity.class);
                startActivityForResult(intent, cancelRequestCode);
                break;
            // Sign-out goes through a confirmation dialog first; nothing is cleared until the user
            // confirms.
            case R.id.tv_quit_login:
                showQuitDialog();
                break;
        }
    }

    /**
     * Empty: this screen takes no injected dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    private void showQuitDialog() {
        // The lambda runs logout only from the dialog's confirm callback; the message depends on
        // isVip as set in initData.
        QuitConfirmDialog dialog = new QuitConfirmDialog(this, getResources().getString(isVip ? R.string.confirm_logout_vip : R.string.confirm_logout),
                () -> logout());
        dialog.show();
    }

    /**
     * Deletes every row in the collection table; logout calls it through
     * AppExecutors.executeInBackground so the database work stays off the UI thread.
     */
    private static void clearCollectionCache() {
        CollectionDatabase.getInstance().collectionDao().deleteAll();
    }

    /**
     * Clears state in order: the stored user and session, stored phone numbers and operator,
     * purchase prompts and VIP flags (reset to false or 0 rather than removed), and the one-key
     * number. It then notifies listeners, clears collections, reloads config and closes. No
     * setResult is called, so unlike the cancellation path the caller receives RESULT_CANCELED.
     */
    private void logout() {
        PrefsStore.getInstance().remove("user");
        UserSession.getInstance().logout();
        PrefsStore.getInstance().remove("mobile");
        PrefsStore.getInstance().remove("onekey_mobile");
        PrefsStore.getInstance().remove("temp_mobile");
        PrefsStore.getInstance().remove("operator_type");
        PrefsStore.getInstance().putInt("order_from", 0);
        PrefsStore.getInstance().remove("has_shown_webpay_rec");
        PrefsStore.getInstance().remove("has_shown_webpay_cancel");
        PrefsStore.getInstance().remove("webpay_order_scene");
        PrefsStore.getInstance().remove("has_handled_login");
        // VIP state lives under several keys in two stores; each is forced to false so later
        // checks do not treat the next user as VIP.
        PrefsStore.getInstance().putBoolean("is_vip", false);
        SpHelper.putBoolean("mmkv_is_vip", false);
        PrefsStore.getInstance().putBoolean("icshow_is_vip", false);
        PrefsStore.getInstance().putBoolean("data_first_step_is_vip", false);
        PrefsStore.getInstance().putBoolean("has_opened_vip_error", false);
        PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", false);
        PrefsStore.getInstance().putBoolean("can_not_open_vip", false);
        PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
        PrefsStore.getInstance().putBoolean("need_show_webpay_multi", false);
        PrefsStore.getInstance().putInt("error_retry_count", 0);
        SpHelper.putString("mobile", "");
        OneKeyMobileFetcher onekeyMobileFetcher = OneKeyMobileFetcher.getInstance();
        onekeyMobileFetcher.clearMobile();
        // PositionEvent(0) goes on EventBus2, while the AppEvent below goes on the org.simple
        // EventBus; each bus delivers only to its own subscribers.
        PositionEvent positionEvent = new PositionEvent(0);
        EventBus2.getInstance().post(positionEvent);
        // Runs asynchronously, so the table may still hold rows when finish() is called.
        AppExecutors.executeInBackground(() -> clearCollectionCache());
        EventBus.getDefault().post(new AppEvent("load"));
        refreshSession();
        finish();
    }

    /**
     * Any Throwable from loading config is printed and swallowed, so a config failure cannot stop
     * logout from reaching finish().
     */
    private void refreshSession() {
        try {
            UserConfigLoader loader = new UserConfigLoader(GlobalApp.getInstance());
            loader.queryConfigInfo(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
