/*
 * Dialog built from a Fragment whose button opens the permission page through ActivityHelper.
 * initViews picks the title, button label and image from the static
 * AccessibilityController.isAccessibilityRequested flag. Its ViewBinding sends clicks on the
 * button and on the back icon to onViewClicked. The PermissionCallback hears when the user leaves
 * by the back key or the back icon.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;

import accessibility.AccessibilityController;

import app.device.PermissionUtils;

import app.util2.ActivityHelper;

import callback.PermissionCallback;
import com.dranolin.widget.R;

public class PermissionGuideTipDialog extends BaseDialog {

    @BindView(R.id.tv_repair_tip)
    TextView tvRepairTip;//标题
    @BindView(R.id.iv_repair)
    ImageView ivRepair;//内容图
    @BindView(R.id.btn_permision_repair)
    Button btnPermisionRepair; // 开启按钮

    private boolean repairMode; // 是否 依赖无障碍

    public PermissionGuideTipDialog(@NonNull Fragment fragment, PermissionCallback dismissListener) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_guide_tip;
    }

    @Override
    protected void initViews() {
        // The flag is read on every initViews call. For example, with the flag set, the title is
        // permission_closed_repair with PermissionUtils.getStateLabel() inserted by String.format.
        repairMode = AccessibilityController.isAccessibilityRequested;
        String tips; // 提示语
        String openPermission; // 按钮
        int icoRes; // 图标
        Context context = GlobalApp.getContext();
        if (repairMode) {
            tips = String.format(context.getString(R.string.permission_closed_repair),
                    PermissionUtils.getStateLabel());
            openPermission = context.getString(R.string.repair_now);
            icoRes = R.mipmap.icon_dialog_last_step;
        } else {
            tips = context.getString(R.string.open_permissions_to_use);
            openPermission = context.getString(R.string.go_open);
            icoRes = R.mipmap.icon_dialog_check_permision;
        }
        // Re-arms the one-time back-key notification in onBackPressed each time the views are set
        // up.
        dismissed = false;
        tvRepairTip.setText(tips);
        btnPermisionRepair.setText(openPermission);
        ivRepair.setImageDrawable(context.getResources().getDrawable(icoRes));
    }

    @Override
    public void show() {
        // activity is the field inherited from BaseDialog; the dialog is not shown while it is
        // null or finishing.
        if (this.activity == null || this.activity.isFinishing()) return;
        super.show();
    }

    @Override
    public void dismiss() {
        // Because of the same guard, the dialog stays up if dismiss is called while the activity
        // is finishing.
        if (this.activity == null || this.activity.isFinishing()) return;
        super.dismiss();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    private PermissionCallback dismissListener = null;
    private boolean dismissed;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dismissed flag makes the back key fire the callback at most once per initViews.
        if (dismissListener != null && !dismissed) {
            dismissed = true;
            dismissListener.onDismiss();
        }
    }

    private Fragment fragment;

    @OnClick({R.id.iv_back, R.id.btn_permision_repair})
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == R.id.btn_permision_repair) {
            // Opens the permission page from the fragment with request code 998, then dismisses
            // the dialog.
            ActivityHelper.openPermissionPageFromFragment(fragment, 998, true);
            dismiss();
        } else if (vid == R.id.iv_back) {
            // The back icon calls the listener directly, without checking or setting dismissed.
            if (dismissListener != null)
                dismissListener.onDismiss();
            dismiss();
        }
    }

}
