/*
 * Answers whether the app holds each permission or special access it relies on. The shared checks
 * are implemented here using runtime-permission checks, AppOpsManager, the enabled notification
 * listeners and the secure accessibility settings. Device-specific checks are left abstract for
 * subclasses. isAccessibilityServiceEnabled also changes stored state, because it clears a
 * first-use flag in PrefsStore.
 */
package app.device;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.permission.InCallShowAccessibilityService;

import constants.PermissionConstants;

import java.util.Set;

import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * 权限检验类
 *
 */

public abstract class PermissionChecker {

    /**
     * 检查自定义权限
     */
    public boolean checkCustomPermission(Context context) {
        return PermissionUtils.hasPermission(context, PermissionConstants.PermissionKeys.CUSTOM_PERMISSION);
    }

    /**
     * 获取通讯录权限
     *
     * @return true : 具有
     */
    public boolean hasContactsPermission(Context context) {
        return PermissionUtils.hasPermission(context, Manifest.permission.READ_CONTACTS);

    }

    /**
     * 获取电话状态权限
     * @return true : 具有
     */
    public boolean hasPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(GlobalApp.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否需要申请权限
     *
     * @return true : 不需要申请
     */
    public boolean isNotRequired(Context context) {
        return false;
    }

    /**
     * @return 是否开启了读取应用使用情况权限
     */
    public boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all yield
        // false. checkOpNoThrow returns a mode instead of throwing.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                context.getPackageName());
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * 是否允许通知监听
     * @return true 允许
     */
    public boolean isNotificationListenerEnabled(Context context) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        // True only when this app's own package is among the enabled notification listener
        // packages.
        return packageNames.contains(context.getPackageName());
    }

    /**
     * 判断无障碍服务是否开启
     */
    public boolean isAccessibilityServiceEnabled(Context context) {
        // Starts as false, so any exception caught below leaves the result false.
        boolean enabled = false;
        try {
            // The global accessibility switch must be on before the service list is consulted.
            // getInt throws when the setting is absent, which also skips the first-use step.
            enabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) == 1;

            // On the first call the flag is missing and defaults to true, so it is stored as false
            // and false is returned whatever the settings say. Later calls are evaluated normally.
            if (PrefsStore.getInstance().getBoolean("first_open_accessibility", true)) {
                PrefsStore.getInstance().putBoolean("first_open_accessibility", false);

                Logger.info("alex", " -> isAccessibilitySettingsEnabled 1 : " + false);

                return false;
            }

            if (enabled) {
                String settingValue = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

                // Looks for this app's accessibility service class name as a substring of the
                // enabled-services string. A null string means no services are enabled.
                enabled = settingValue != null
                        && settingValue.contains(InCallShowAccessibilityService.class.getName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Logger.info("alex", " -> isAccessibilitySettingsEnabled 2 : " + enabled);

        return enabled;
    }

    public abstract boolean hasRuntimePermissions(Context context);

    public abstract boolean isInCallServiceEnabled(Context context);

    public abstract boolean isLockScreenShown(Context context);

    public abstract boolean isBackgroundPopupEnabled(Context context);

    public abstract boolean isBootStartEnabled(Context context);

    public abstract boolean isAutoStartEnabled(Context context);

    public abstract boolean hasOverlayPermission(Context context);
}
