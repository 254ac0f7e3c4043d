/*
 * Shows a guide dialog that asks for contacts access and reports the outcome through two
 * listeners. initViews hides each explanation row whose permission is already held. The confirm
 * button starts a runtime request for PermissionNames.CONTACTS, whose results go to handleGranted
 * or handleDenied. Close and back set a cancel log prefix and call onDismiss on the deny listener.
 * Every click path ends in dismiss(), and show and dismiss do nothing while the host activity is
 * null or finishing.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.beizi.ad.R;

import app.device.RomUtils;

import java.util.List;

import accessibility.AccessibilityController;

import app.session.PermissionNames;

import app.util2.StringUtils;
import app.util2.Logger;
import app.logging.LogReporter;
import permission.PermissionChecker;
import callback.GrantCallback;
import callback.PermissionCallback;

public class VivoContactsPermissionDialog extends BaseDialog {

    public static final String TAG = "VivoContactsPermissionDialog";
    @BindView(R.id.tv_read)
    TextView mTvRead;
    @BindView(R.id.tv_write)
    TextView mTvWrite;
    private boolean mHasRequested;
    private String[] mPermissions;
    private String mPermissionTitle;
    /**
     * Passed back unchanged in every onDeny call, so the caller can tell which request this dialog
     * made.
     */
    private int mRequestCode;
    private PermissionCallback mDenyListener;
    private GrantCallback mGrantListener;

    public VivoContactsPermissionDialog(int requestCode, @NonNull Activity activity, PermissionCallback denyListener, GrantCallback grantListener) {
        super(activity);
        this.mRequestCode = requestCode;
        this.mDenyListener = denyListener;
        this.mGrantListener = grantListener;
    }

    // 授权成功
    private void handleGranted(List<String> permissions) {
        Logger.info("kai", "mPermissionGuideBreakListener onGranted:" + AccessibilityController.getInstance().hasCallPermission());
        // A grant from the request is not enough, because the result is judged by
        // hasCallPermission(). For example, with contacts granted but that check false, the caller
        // gets onDeny(permissions, mRequestCode) with the granted list.
        if (!AccessibilityController.getInstance().hasCallPermission()) {
            if (mDenyListener != null) {
                mDenyListener.onDeny(permissions, mRequestCode);
            }
        } else {
            if (mGrantListener != null) {
                mGrantListener.onPermissionsGranted();
            }
        }
    }

    // 授权失败
    private void handleDenied(List<String> permissions) {
        Logger.info("kai", "mPermissionGuideBreakListener onDeny");
        if (mDenyListener != null) {
            mDenyListener.onDeny(permissions, mRequestCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vivo_contacts_permission;
    }

    @Override
    protected void initViews() {
        mHasRequested = false;
        mPermissionTitle = "读取联系人";
        mPermissions = PermissionNames.CONTACTS;

        // The read row is dropped when hasCallPermission() already holds, the same check
        // handleGranted uses.
        if (AccessibilityController.getInstance().hasCallPermission()) {
            mTvRead.setVisibility(View.GONE);
        }

        // The write row can only be hidden when the RomUtils ROM check and
        // StringUtils.isVersionHigher("3.2") both pass and hasStoragePermission() holds; otherwise
        // it stays visible.
        if(RomUtils.isFuntouchOs() && StringUtils.isVersionHigher("3.2")) {
            if(AccessibilityController.getInstance().hasStoragePermission()) {
                mTvWrite.setVisibility(View.GONE);
            }
        }

        // Html.fromHtml renders any markup in the two string resources as styled text.
        mTvRead.setText(Html.fromHtml(GlobalApp.getContext().getString(R.string.text_read_contact)));
        mTvWrite.setText(Html.fromHtml(GlobalApp.getContext().getString(R.string.text_write_contact)));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 点击返回键的回调：
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String prefix = "";
        // The log prefix gets the extra marker only when the current click type equals the 指定联系人
        // value.
        if(AccessibilityController.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getValue()) {
            prefix = " 指定联系人";
        }

        LogReporter.getInstance().setPrefix(prefix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 -  联系人");

        // onDismiss, not onDeny, tells the caller the dialog was closed rather than answered.
        if (mDenyListener != null) {
            mDenyListener.onDismiss();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Skipping dismiss and show for a null or finishing activity keeps the dialog away from a
        // window the activity is tearing down.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @OnClick({R.id.iv_close, R.id.rl_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_confirm:
                // Failures while building or starting the request are logged under TAG and
                // swallowed; the dialog still closes below.
                try {
                    PermissionChecker.with(activity).runtime()
                            .permission(mPermissions)
                            .onGranted(permissions -> {
                                handleGranted(permissions);
                            })
                            .onDenied(permissions -> {
                                handleDenied(permissions);
                            }).start();
                } catch (Exception e) {
                    Logger.warnWithError("kai", TAG + " -> onViewClicked", e);
                }
                break;
            case R.id.iv_close:
                String prefix = "";
                if(AccessibilityController.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getValue()) {
                    prefix = " 指定联系人";
                }

                LogReporter.getInstance().setPrefix(prefix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - 联系人");
                if (mDenyListener != null) {
                    mDenyListener.onDismiss();
                }
                break;
            default:break;
        }

        // Reached for every id, so the dialog closes right after the request is started. The grant
        // and deny handlers use only the listeners and request code, not the views.
        dismiss();
    }
}
