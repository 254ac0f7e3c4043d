/*
 * Explains one permission group, chosen by requestCode, and requests it through PermissionChecker
 * when the user confirms. initViews maps the code to tip text, a log label and the permission
 * array. Close or back logs the label and calls onDismiss. Denials go to handleDenied, which may
 * open the system permission page plus a guide screen, and grants go only to GrantCallback.
 */
package com.android.xiu.widget.widget;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.beizi.ad.R;

import accessibility.AccessibilityController;
import callback.GrantCallback;
import callback.PermissionCallback;
import app.session.PermissionNames;
import constants.PermissionConstants;
import app.permission.PhoneStoragePermission;
import app.logging.LogReporter;
import permission.PermissionChecker;
import app.util2.Logger;

import java.util.List;

/**
 * <pre>
 *     desc   : dialog---获取存储、联系人权限的引导dialog
 * </pre>
 */
public class ManifestPermissionStorageDialog extends BaseDialog {
    public static final String TAG = ManifestPermissionStorageDialog.class.getSimpleName();
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    private PermissionCallback listener;
    private GrantCallback skipListener;
    /**
     * Selects the permission group: 263, 264, 265 and 275 mean storage; 272 read/write contacts;
     * 273 contacts and storage; 274 read contacts only.
     */
    private int requestCode;
    private Fragment fragment;
    private String title, tipsText, permissionLabel;
    private String[] permissions;
    private boolean initialized;

    public ManifestPermissionStorageDialog(int requestCode, @NonNull Activity activity
            , PermissionCallback e6PermissionListener, GrantCallback grantCallback) {
        super(activity);
        this.requestCode = requestCode;
        this.listener = e6PermissionListener;
        this.skipListener = grantCallback;
    }

    public ManifestPermissionStorageDialog(int requestCode, @NonNull Fragment fragment
            , PermissionCallback e6PermissionListener, GrantCallback grantCallback) {
        // The fragment's activity is read for both super and the activity field, so the fragment
        // must be attached when the dialog is built.
        super(fragment.getActivity());
        this.requestCode = requestCode;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.listener = e6PermissionListener;
        this.skipListener = grantCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mainfest_permission_storage;
    }

    @Override
    protected void initViews() {
        initialized = false;
        // 存储类请求
        if (requestCode == 263
                || requestCode == 264
                || requestCode == 265
                || requestCode == 275) {
            // 绑定数据
            title = "存储权限";
            tipsText = activity.getString(R.string.storage_files_desc);
            permissionLabel = "存储";
            permissions = PermissionConstants.PermissionKeys.STORAGE;
        } else if (requestCode == 272) {
            title = "读写联系人";
            tipsText = activity.getString(R.string.read_contacts_desc);
            permissionLabel = "联系人";
            permissions = PermissionNames.CONTACTS_RW;
        }else if (requestCode == 273) {
            title = "存储和读取联系人";
            tipsText = activity.getString(R.string.storage_call_show_desc);
            permissionLabel = "存储,联系人";
            permissions = PermissionNames.CONTACTS_AND_STORAGE;
        }else if (requestCode == 274) {
            title = "读写联系人";
            tipsText = activity.getString(R.string.read_contacts_desc);
            permissionLabel = "联系人";
            permissions = new String[]{Manifest.permission.READ_CONTACTS};
        }
        mTvTips.setText(tipsText);
    }

    @Override
    public void dismiss() {
        // Unlike the other guide dialogs, this one checks only for a null activity, not whether it
        // is finishing.
        if (activity != null) {
            super.dismiss();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The prefix marks back presses made while the accessibility click type is 指定联系人; the log
        // uses the label chosen in initViews.
        String prefix = AccessibilityController.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getValue() ? " 指定联系人" : "";
        LogReporter.getInstance().setPrefix(prefix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + permissionLabel);
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }


    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close logs the same text as a back press but leaves dismissal to the shared call
                // after the switch.
                String prefix = AccessibilityController.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getValue() ? " 指定联系人" : "";
                LogReporter.getInstance().setPrefix(prefix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + permissionLabel);
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            case R.id.tv_confirm:
                // 权限引导
                try {
                    // Starting the request and dismissing happen in the same click; results arrive
                    // later through handleGranted and handleDenied.
                    PermissionChecker.with(activity)
                            .runtime()
                            .permissions(permissions)
                            .onGranted(list -> handleGranted(list))
                            .onDenied(list -> handleDenied(list))
                            .start();
                } catch (Exception e) {
                    // A failed start is only logged; the dialog still closes.
                    Logger.warnWithError("dev", TAG + " -> onViewClicked", e);
                }
                break;

        }
        dismiss();
    }

    @Override
    public void show() {
        if (activity != null) {
            super.show();
        }
    }

    /**
     * 被拒绝的回调：存储类请求且权限被永久拒绝时，跳转系统权限页并弹框引导手动去打开权限
     */
    private void handleDenied(List permissions) {
        // Without a PermissionCallback, denials are dropped entirely.
        if (listener != null) {
            if (requestCode == 263
                    || requestCode == 264
                    || requestCode == 265
                    || requestCode == 275) {
                // Only storage codes whose denial is permanent take the settings path. Every other
                // denial reaches onDeny with the original requestCode.
                if (PermissionChecker.hasAlwaysDeniedPermission(activity, permissions)) {
                    PhoneStoragePermission permission = new PhoneStoragePermission();
                    permission.setGuideDescFromRes(permission.getIconResId());
                    if (activity!=null && !activity.isFinishing()) {
                        if (fragment!=null){
                            try {
                                // The settings intent reuses requestCode. The guide screen
                                // launched right after uses 111, so results from the two can be
                                // told apart.
                                fragment.startActivityForResult(permission.getIntent(), requestCode);
                                fragment.startActivityForResult(permission.buildGuideIntent(), 111);// 手动打开权限的弹框
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            activity.startActivityForResult(permission.getIntent(), requestCode);
                            activity.startActivityForResult(permission.buildGuideIntent(), 111);// 手动打开权限的弹框
                        }
                    }
                } else {
                    listener.onDeny(permissions, requestCode);
                }
            } else {
                listener.onDeny(permissions, requestCode);
            }
        }
    }

    /**
     * 全部同意的回调
     */
    private void handleGranted(List permissions) {
        // A grant with no GrantCallback ends silently; the PermissionCallback is never told about
        // success.
        if (skipListener != null) {
            skipListener.onPermissionsGranted();
        }
    }
}
