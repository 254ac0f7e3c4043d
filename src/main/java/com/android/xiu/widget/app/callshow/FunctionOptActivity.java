/*
 * Shows a battery-optimization setup screen and walks the user through exempting the app and
 * changing power-saving settings. initData calls refreshBatteryState, which sets the exemption
 * button's look and clickability and hides sections based on the ROM. The ignore button asks the
 * system for the exemption with request code 1; when that result comes back, the screen records
 * "key_open_opt" and closes if the exemption is now granted. The power-saving button opens the
 * power-saving settings. After 500 ms it starts a ROM-specific guide with request code 998, and
 * when the guide returns a confirm dialog appears.
 */
package com.android.xiu.widget.app.callshow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.core.permission.AccessibilityActivity;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.CustomDialog;
import com.beizi.ad.R;

import common.ClickGuard;

import app.device.PermissionUtils;
import app.device.RomUtils;

import com.jess.arms.di.component.AppComponent;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class FunctionOptActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_set_ignore)
    TextView mTvSetIgnore;
    @BindView(R.id.ll_function_background)
    LinearLayout mLlFunctionBackground;
    @BindView(R.id.rl_function_background)
    RelativeLayout mRlFunctionBackground;
    @BindView(R.id.ll_function_battery)
    LinearLayout mLlFunctionBattery;
    @BindView(R.id.rl_function_battery)
    RelativeLayout mRlFunctionBattery;
    @BindView(R.id.tv_battery_tip)
    TextView mTvBatteryTip;
    /**
     * onActivityResult matches this code to decide whether to store the flag and close the screen.
     */
    int requestCodeRunBackground = 1;
    /**
     * Passed to openPowerSavingSettings as its request code; onActivityResult has branches only
     * for 1 and 998.
     */
    int requestCodeAccessibility = 2;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_function_opt;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Called once, when the screen's data is initialised; onActivityResult does not call it
        // again.
        refreshBatteryState();
    }

    private void refreshBatteryState() {

        // Below API 23 the query does not exist, so the button keeps its layout appearance, and
        // its click does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!PermissionUtils.isIgnoringBatteryOptimizations(FunctionOptActivity.this)) {
                mTvSetIgnore.setText("去设置");
                mTvSetIgnore.setTextColor(getResources().getColor(R.color.white));
                mTvSetIgnore.setBackgroundResource(R.drawable.btn_bg_order_red2);
                mTvSetIgnore.setClickable(true);
            } else {
                mTvSetIgnore.setText("已完成");
                mTvSetIgnore.setTextColor(getResources().getColor(R.color.function_done_text));
                mTvSetIgnore.setBackgroundResource(R.drawable.btn_bg_white_10_18);
                // Once the exemption is granted the button takes no clicks, so the tv_set_ignore
                // branch of onViewClick is not reached.
                mTvSetIgnore.setClickable(false);
            }
        }

        // Example: ColorOS reporting a version below V6.0 takes this branch. ColorOS at V6.0 or
        // above falls to the else-if. Any ROM matching neither branch keeps both sections visible.
        if ((RomUtils.isColorOs() && StringUtils.isVersionBelow("V6.0")) || (RomUtils.isFuntouchOs())) {
            mLlFunctionBattery.setVisibility(View.GONE);
            mRlFunctionBattery.setVisibility(View.GONE);
        } else if (RomUtils.isColorOs() || RomUtils.isHuaweiOrHonor() || RomUtils.isMiui()) {
            mLlFunctionBackground.setVisibility(View.GONE);
            mRlFunctionBackground.setVisibility(View.GONE);
            mTvBatteryTip.setText("1.点击");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("neil", " -> REQUEST_CODE_RUN_BACKGROUND : " + requestCode);
        if (requestCode == requestCodeRunBackground) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Closes only when the system reports the exemption; otherwise the screen stays
                // open so the user can try again.
                if (PermissionUtils.isIgnoringBatteryOptimizations(FunctionOptActivity.this)) {
                    PrefsStore.getInstance().putBoolean("key_open_opt", true);
                    finish();
                }
            }
        } else if (requestCode == 998) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage("「电池优化」是否已开启？");
            builder.setMessageGravity(Gravity.CENTER_HORIZONTAL);
            builder.setPositiveButtonText("已开启", (dialog, which) -> {
                onOpenOptConfirm(dialog, which);
            });
            builder.setNegativeTextColor(R.color.text_normal);
            builder.setNegativeButtonText("未开启", (dialog, which) -> {
                onOpenOptCancel(dialog, which);
            });
            builder.create().show();
        }
    }

    private void onOpenOptConfirm(DialogInterface dialog, int which) {
        // The flag is written before the check, so it is stored even when the exemption is
        // missing. In that case the dialog stays open and the screen keeps running.
        PrefsStore.getInstance().putBoolean("key_open_opt", true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (PermissionUtils.isIgnoringBatteryOptimizations(FunctionOptActivity.this)) {
                dialog.dismiss();
                finish();
            }
        }

    }

    /**
     * Only dismisses the dialog; no flag is stored and the screen stays open.
     */
    private static void onOpenOptCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    @OnClick({R.id.iv_back, R.id.tv_set_ignore, R.id.tv_set_power_saving})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_set_ignore) {
            // Returns early when ClickGuard refuses the click, so repeated taps do not send
            // repeated requests.
            if (!ClickGuard.isAllowed()) return;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                PermissionUtils.requestIgnoreBatteryOptimizations(this, requestCodeRunBackground);
            }

        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_set_power_saving) {
            if (!ClickGuard.isAllowed()) return;
            PermissionUtils.openPowerSavingSettings(FunctionOptActivity.this, requestCodeAccessibility);
            // The guide starts 500 ms later on the main thread, after the settings request has
            // already been sent.
            AppExecutors.runOnMainDelayed(() -> startAccessibilityGuide(), 500);

        }
    }

    /**
     * Builds the guide intent. For a matched ROM it adds a "guide_gif" drawable extra; any other
     * ROM gets no image extra.
     */
    private void startAccessibilityGuide() {
        Intent intent = new Intent();
        intent.setClass(FunctionOptActivity.this, AccessibilityActivity.class);
        // Order matters: the FuntouchOS 11.1-or-higher check must come first, or the plain
        // FuntouchOS branch would always win.
        if (RomUtils.isFuntouchOs() && StringUtils.isVersionAtLeast("11.1")) {
            intent.putExtra("guide_gif", R.drawable.icon_vivo_high_run_background);
        } else if (RomUtils.isFuntouchOs()) {
            intent.putExtra("guide_gif", R.drawable.icon_vivo_low_run_background);
        } else if (RomUtils.isColorOs()) {
            intent.putExtra("guide_gif", R.drawable.icon_oppo_run_background);
        } else if (RomUtils.isMiui()) {
            intent.putExtra("guide_gif", R.drawable.icon_xiaomi_run_background);
        } else if (RomUtils.isHuaweiOrHonor()) {
            intent.putExtra("guide_gif", R.drawable.icon_huawei_run_background);
        }
        // The guide always receives 1200 in its extra, while its result comes back to this
        // activity under 998.
        intent.putExtra("guide_request_code", 1200);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 998);
    }
}
