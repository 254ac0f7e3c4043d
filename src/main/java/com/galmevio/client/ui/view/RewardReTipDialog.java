/*
 * Shows a dialog with caller-supplied tip text and a repair button whose label comes from a string
 * resource. A repair click notifies the RepairListener and then dismisses the dialog. A close
 * click goes through onBackPressed, which reports false to the ActionCallback when one was given.
 * Dismissal is posted to the activity's UI thread.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.widget.BaseDialog;
import com.galmevio.client.R;

import callback.ActionCallback;

import app.logging.LogReporter;

public class RewardReTipDialog extends BaseDialog {
    /**
     * May be null, in which case a repair click only dismisses the dialog.
     */
    private RepairListener repairListener;

    /**
     * Set only by the four-argument constructor, so with the three-argument one a back press
     * reports no result.
     */
    private ActionCallback callback;

    @BindView(R.id.tv_repair_tip)
    TextView tvRepairTip;
    @BindView(R.id.btn_permision_repair)
    Button btnPermisionRepair;
    private String tipText;

    public interface RepairListener {
        void onRepairClick();
    }

    public RewardReTipDialog(@NonNull Activity activity, RepairListener repairListener, String tipText) {
        super(activity);
        this.repairListener = repairListener;
        this.tipText = tipText;
    }

    public RewardReTipDialog(@NonNull Activity activity, RepairListener repairListener, String tipText, ActionCallback actionCallback) {
        super(activity);
        this.activity = activity;
        this.repairListener = repairListener;
        this.callback = actionCallback;
        this.tipText = tipText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_retip;
    }

    @Override
    protected void initViews() {

        // Only the tip is caller-controlled; the button label is always the reward_revise resource
        // string.
        String btnName = activity.getString(R.string.reward_revise);
        tvRepairTip.setText(tipText);
        btnPermisionRepair.setText(btnName);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then the cancel is logged and passed on as false.
        super.onBackPressed();

        if (this.callback != null) {
            LogReporter.getInstance().setPrefix("取消修改系统设置权限引导");
            this.callback.onResult(Boolean.valueOf(false));
        }
    }

    @Override
    public void dismiss() {
        // the actual dismiss always runs on the UI thread
        if (activity != null) {
            // With a null activity the call does nothing.
            activity.runOnUiThread(() -> dismissDialog());
        }
    }

    private void dismissDialog() {
        // Wraps super.dismiss so the posted task calls the base dismissal and not this override,
        // which would only post again.
        super.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.btn_permision_repair})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // On repair, the listener runs before dismiss. The close view reuses onBackPressed so the
        // callback still receives false.
        if (viewId == R.id.btn_permisionRepair) {
            if (repairListener != null) {
                repairListener.onRepairClick();
            }
            dismiss();
        } else if (viewId == R.id.iv_close) {
            onBackPressed();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
