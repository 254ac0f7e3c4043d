/*
 * Asks the user to repair a permission. initViews fills the tip and button text, and the repair
 * button first runs repairPermission and then dismisses the dialog. When REPAIR_PERMISSIONS are
 * already held, or are granted after a runtime request, RingtoneSetter is asked to request
 * write-settings access. A denial shows the dialog again, while the close button only dismisses
 * it.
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

import app.order.RingtoneSetter;

import constants.PermissionConstants;

import java.util.List;

import app.util2.Logger;
import app.util2.PrefsStore;

import permission.PermissionChecker;

public class PermissionReTipDialog extends BaseDialog {
    @BindView(R.id.tv_repair_tip)
    TextView tvRepairTip;
    @BindView(R.id.btn_permision_repair)
    Button btnPermisionRepair;

    public PermissionReTipDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_repair;
    }

    @Override
    protected void initViews() {
        String tip = activity.getString(R.string.repair_tip);
        String alarm = "设铃声";
        String set_alarm = PrefsStore.getInstance().getString("set_crbt_name");
        // When the stored set_crbt_name is exactly 设铃声, every 彩铃 in the tip becomes 铃声; any other
        // value leaves the tip as it is, and a missing value makes equals return false.
        if (alarm.equals(set_alarm)) {
            tip = tip.replace("彩铃", "铃声");
        }
        String btnText = activity.getString(R.string.go_to_permission_repair);
        tvRepairTip.setText(tip);
        btnPermisionRepair.setText(btnText);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick({R.id.btn_close, R.id.btn_permision_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                //关闭
                dismiss();
                break;

            case R.id.btn_permision_repair:
                //去修复
                repairPermission();
                // The dialog closes right after the request starts, before any result arrives; a
                // denial later reopens it through onAction.
                dismiss();
                break;
        }
    }

    /**
     * Both result handlers ignore the permission list and pass only the outcome to onAction.
     */
    private void onPermissionGranted(List permissions) {
        onAction(true);
    }

    private void onPermissionDenied(List permissions) {
        //未获取权限
        onAction(false);
    }

    private void onAction(boolean granted) {
        try {
            if (granted) {
                RingtoneSetter.getInstance().requestWriteSettings();
            } else {
                // After a denial the same dialog is shown again, so the user can retry the repair
                // or close it.
                show();
            }
        } catch (Exception e) {
            Logger.warnWithError("dev", PermissionReTipDialog.class.getSimpleName() + " -> onAction", e);
        }
    }

    private void repairPermission() {
        try {
            //检查权限
            String[] permissions = PermissionConstants.PermissionKeys.REPAIR_PERMISSIONS;
            // When the check passes, no runtime request is made and onAction(true) runs at once.
            boolean hasPermission = PermissionChecker.hasPermissions(activity, permissions);
            if (!hasPermission) {
                PermissionChecker.with(activity).runtime()
                        .permissions(permissions)
                        .onGranted(list -> onPermissionGranted(list))
                        .onDenied(list -> onPermissionDenied(list))
                        .start();
            } else {
                //已经获取权限，直接请求
                onAction(true);

            }
        } catch (Exception e) {
            Logger.warnWithError("dev", " -> repair", e);
        }
    }
}
