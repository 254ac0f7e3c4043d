package app.permission2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumPermissionType;

import app.permission.PermissionEntity;

import accessibility.AccessibilityController;

import app.util2.ActivityHelper;
import app.util2.DeviceInfo;

/**
 * 页面跳转辅助对象
 *
 */
public class PermissionIntent extends PermissionEntity {
    /**
     * Compared with EnumPermissionType values to pick the grant check and label; values that match
     * none fall through to the defaults.
     */
    private int permissionType;

    public PermissionIntent(final int permissionType) {
        this.permissionType = permissionType;
    }

    /**
     * The given text is stored as title, which createIntent uses as the target activity class
     * name.
     */
    public PermissionIntent(final int permissionType, final String subTitle) {
        this.permissionType = permissionType;
        this.title = subTitle;
    }

    @Override
    public Intent createIntent() {
        String packageName = DeviceInfo.getInstance().getPackageName();
        Context context = GlobalApp.getContext();
        Intent returnIntent = new Intent();
        // The same package name goes under two extra keys, so a target reading either key finds
        // it.
        returnIntent.putExtra("packageName", packageName);
        returnIntent.putExtra("package", packageName);
        // An empty title, or one equal to the browser message string, skips naming an activity and
        // opens the package's launch screen instead.
        if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, context.getResources().getString(R.string.permission_msg_the_browser))) {
            returnIntent.setClassName("com.iqoo.secure", title);

            // Prefer the alternative activity when one is given and resolvable
            if (!TextUtils.isEmpty(subtitle)) {
                returnIntent.setClassName("com.iqoo.secure", subtitle);

                if (ActivityHelper.isExportedActivityResolvable(returnIntent)) {
                    return returnIntent;
                }
            } else {
                returnIntent.setClassName("com.iqoo.secure", title);
            }
        } else {
            // getLaunchIntentForPackage returns null when the package is absent or has no launch
            // activity, and that null is returned as is.
            returnIntent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        }
        return returnIntent;
    }

    @Override
    public boolean isGranted() {
        if (permissionType == EnumPermissionType.自启动.getValue()) {
            return AccessibilityController.getInstance().hasPopupPermission();
        } else if (permissionType == EnumPermissionType.悬浮窗.getValue()) {
            return AccessibilityController.getInstance().hasFloatWindowPermission();
        } else if (permissionType == EnumPermissionType.访问联系人.getValue()) {
            return AccessibilityController.getInstance().hasCallPermission();
        } else if (permissionType == EnumPermissionType.写删除联系人.getValue()) {
            return AccessibilityController.getInstance().hasStoragePermission();
        }
        // Permission types that match none of the four report not granted.
        return false;
    }

    @Override
    public String getPermissionLabel() {
        if (permissionType == EnumPermissionType.自启动.getValue()) {
            return "自启动权限";
        } else if (permissionType == EnumPermissionType.悬浮窗.getValue()) {
            return "悬浮窗权限";
        } else if (permissionType == EnumPermissionType.访问联系人.getValue()) {
            return "访问联系人权限";
        } else if (permissionType == EnumPermissionType.写删除联系人.getValue()) {
            return "写删除联系人权限";
        }
        // Types that match none of the four get an empty label, never null.
        return "";
    }
}
