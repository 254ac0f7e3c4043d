/*
 * Settings screen with on/off switches for the default dialer, push, in-call wake, personalized
 * recommendations and teen mode. Most switches are backed by a stored boolean; the dialer switch
 * instead reflects whether this app is currently the default dialer. initData reads the settings
 * once and draws each switch icon, and onViewClicked flips a setting, saves it and redraws its
 * icon at once. The dialer switch cannot be flipped locally: it opens the system
 * change-default-dialer screen with request code 3, and onActivityResult re-reads the real state
 * when that screen returns.
 */
package com.android.xiu.widget.app.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.about.AboutUsActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.log.LogEnums.PERSONALIZED_OP_TYPE;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import prefs.SpHelper;

import app.logging.LogReporter;

import app.device.RomUtils;

import accessibility.AccessibilityController;

import app.util2.ViewAnimations;
import app.util2.PrefsStore;

import app.analytics.EventTracker;

import app.event.TitleEvent;

import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class SettingActivity extends BaseBzShowActivity {

    @BindView(R.id.iv_switch_call)
    ImageView mIvSwitchCall;
    @BindView(R.id.iv_switch_push)
    ImageView mIvSwitchPush;
    @BindView(R.id.iv_switch_wake)
    ImageView mIvSwitchWake;
    @BindView(R.id.iv_switch_personalized)
    ImageView mIvSwitchPersonalized;
    @BindView(R.id.layout_call)
    RelativeLayout mLayoutCall;
    @BindView(R.id.layout_wake)
    RelativeLayout mLayoutWake;
    /**
     * Package name put on the change-default-dialer intent; it is overwritten on each call-row
     * click, so it only holds the last requested package.
     */
    String defaultDialerPackage;
    @BindView(R.id.iv_switch_teen_mode)
    ImageView mIvSwitchTeenMode;

    /**
     * Picks the on or off icon from the flag and skips a null view instead of throwing.
     */
    private void setSwitchImage(ImageView imageView, boolean imageOpen) {
        if (imageView != null) {
            imageView.setImageResource(imageOpen ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        }
    }

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * Left empty, so this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The call row's visibility is only set when isColorOsApiRange holds; otherwise it keeps
        // what the layout declares. Inside that range, if isFuntouchOs and the storage permission
        // check both pass, the row is hidden unless the app is the default dialer; in every other
        // case it is shown.
        if (RomUtils.isColorOsApiRange()) {
            if (RomUtils.isFuntouchOs() && AccessibilityController.getInstance().hasStoragePermission()) {
                //不是默认拨号应用时隐藏该设置项
                if (!ViewAnimations.isDefaultDialer(GlobalApp.getContext())) {
                    mLayoutCall.setVisibility(View.GONE);
                } else {
                    mLayoutCall.setVisibility(View.VISIBLE);
                }
            } else {
                mLayoutCall.setVisibility(View.VISIBLE);
            }
        }
        //唤醒开关
        if (!SpHelper.getBoolean("sp_show_incall_wake_new", true)) {
            mLayoutWake.setVisibility(View.GONE);

        } else {
            setSwitchImage(mIvSwitchWake, SpHelper.getBoolean("sp_incall_wake_open_new", true));
        }

        // The call switch mirrors the live default-dialer check rather than a stored value. Push
        // and personalized default to on, while teen mode is read from PrefsStore, not SpHelper,
        // and defaults to off.
        setSwitchImage(mIvSwitchCall, ViewAnimations.isDefaultDialer(GlobalApp.getContext()) ? true : false);
        setSwitchImage(mIvSwitchPush, SpHelper.getBoolean("sp_accept_push", true));
        setSwitchImage(mIvSwitchPersonalized, SpHelper.getBoolean("sp_enable_personalized", true));
        setSwitchImage(mIvSwitchTeenMode, PrefsStore.getInstance().getBoolean("sp_is_teen_mode", false));
        // The about row is wired here with a lambda instead of through the @OnClick list.
        findViewById(R.id.layout_about).setOnClickListener(v -> startActivity(new Intent(this, AboutUsActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, the one the call row uses, is handled. The dialer state is re-read
        // whatever resultCode says, so the icon matches the user's actual choice on the system
        // screen.
        switch (requestCode) {
            case 3:
                setSwitchImage(mIvSwitchCall, ViewAnimations.isDefaultDialer(GlobalApp.getContext()) ? true : false);
                break;
        }
    }

    /**
     * Each toggle row reads its current value, stores the inverse and draws the inverse, so the
     * stored value and the icon always move together. For example, push stored as true becomes
     * false and shows the off icon.
     */
    @OnClick({R.id.iv_back, R.id.layout_push, R.id.rl_call, R.id.rl_wake, R.id.layout_personalized, R.id.layout_teen_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_call:
                // Below API 23 the call row does nothing. If the app is already the default, the
                // request names a system dialer package (com.android.dialer on Funtouch,
                // com.android.contacts otherwise), so turning the switch off asks the system to
                // make that package default. Otherwise the request names this app's own package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ViewAnimations.isDefaultDialer(GlobalApp.getContext())) {
                        if (RomUtils.isFuntouchOs()) {
                            defaultDialerPackage = "com.android.dialer";
                        } else {
                            defaultDialerPackage = "com.android.contacts";
                        }
                    } else {
                        defaultDialerPackage = GlobalApp.getContext().getPackageName();
                    }
                    Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                    intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, defaultDialerPackage);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.layout_push:
                boolean pushOn = SpHelper.getBoolean("sp_accept_push", true);
                SpHelper.putBoolean("sp_accept_push", !pushOn);
                setSwitchImage(mIvSwitchPush, !pushOn);
                break;
            case R.id.rl_wake:
                boolean wakeOn = SpHelper.getBoolean("sp_incall_wake_open_new", true);
                SpHelper.putBoolean("sp_incall_wake_open_new", !wakeOn);
                setSwitchImage(mIvSwitchWake, !wakeOn);
                break;
            case R.id.layout_personalized:
                boolean personalizedSwitchOn = SpHelper.getBoolean("sp_enable_personalized", true);
                SpHelper.putBoolean("sp_enable_personalized", !personalizedSwitchOn);
                setSwitchImage(mIvSwitchPersonalized, !personalizedSwitchOn);
                // The logged op type is the opposite of the old value: a switch that was on logs
                // the turn-off type, and the reverse. The title is passed empty.
                savePersonalizedLog("", personalizedSwitchOn ? PERSONALIZED_OP_TYPE.关闭个性化推荐 : PERSONALIZED_OP_TYPE.开启个性化推荐);
                break;
            case R.id.layout_teen_mode:
                // Teen mode lives in PrefsStore. After flipping it, the click is tracked with the
                // new state, a TitleEvent carrying MainActivity's simple name is posted on the
                // default EventBus, and this screen finishes.
                boolean teenSwitchOn = PrefsStore.getInstance().getBoolean("sp_is_teen_mode", false);
                PrefsStore.getInstance().putBoolean("sp_is_teen_mode", !teenSwitchOn);
                setSwitchImage(mIvSwitchTeenMode, !teenSwitchOn);
                EventTracker.logEvent("action_teen_mode_click", !teenSwitchOn ? "打开" : "关闭");
                EventBus.getDefault().post(new TitleEvent(MainActivity.class.getSimpleName()));
                finish();
                break;
        }
    }

    /**
     * Wraps the op type's code and the title in a PersonalizedLogSaveReq and hands it to the
     * shared LogReporter.
     */
    private void savePersonalizedLog(String title, PERSONALIZED_OP_TYPE opType) {
        LogReporter.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(opType.getCode(), title));
    }

}
