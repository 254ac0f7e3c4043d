/*
 * Answers per-capability yes/no checks by overriding PermissionChecker. Each method stands alone;
 * the only shared state is the PrefsStore singleton, whose stored booleans either answer a check
 * outright or serve as a fallback to a live system query. Two checks always report true. The
 * others pair a null-context guard with a settings, notification or runtime-permission query.
 */
package app.device;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.session.PermissionNames;
import constants.PermissionConstants;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class ColorOsPermissionChecker extends PermissionChecker {
    @Override
    public boolean isBootStartEnabled(Context context) {
        if (context == null) return false;
        // The answer comes only from the stored "key_boot_complete" flag, with no system query, so
        // it reflects whatever was last written there, or false if nothing was.
        return PrefsStore.getInstance().getBoolean("key_boot_complete", false);
    }

    @Override
    public boolean isBackgroundPopupEnabled(Context context) {
        return true;
    }

    @Override
    public boolean isLockScreenShown(Context context) {
        return true;
    }

    @Override
    public boolean hasOverlayPermission(Context context) {
        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        boolean isNotificationEnabled = compat.areNotificationsEnabled();
        // Live notification state wins. The stored "key_notify_msg_permission" flag is read only
        // when notifications are reported disabled, so either source alone can make this return
        // true.
        if (isNotificationEnabled) return true;
        return PrefsStore.getInstance().getBoolean("key_notify_msg_permission");
    }

    @Override
    public boolean isAutoStartEnabled(Context context) {
        if (context == null) return false;
        // The result is whether the app may write system settings, as reported by
        // SpecialPermissionUtils.
        return SpecialPermissionUtils.canWriteSettings(context);
    }

    @Override
    public boolean hasRuntimePermissions(Context context) {
        // ROMs for which isVersionAtLeast("V3.1") is false skip the check and report true.
        // Otherwise exactly one permission set is checked: the extra keys when
        // needsExtraPermissions() holds, else basePermissions.
        if (!StringUtils.isVersionAtLeast("V3.1")) return true;
        boolean hasRuntimePermission = true;
        if (PermissionUtils.needsExtraPermissions()) {
            String[] permissions = PermissionConstants.PermissionKeys.extraPermissions;
            boolean hasAllPermissionsGranted = permission.PermissionChecker.hasPermissions(context, permissions);
            // A second opinion: if the first checker reports a missing permission, PermissionUtils
            // re-checks the same array, and its answer is final.
            if (!hasAllPermissionsGranted) hasAllPermissionsGranted = PermissionUtils.hasAllPermissions(context, permissions);
            hasRuntimePermission = hasAllPermissionsGranted;
        } else {
            hasRuntimePermission = PermissionUtils.hasAllPermissions(context, PermissionNames.basePermissions);
        }
        return hasRuntimePermission;
    }

    @Override
    public boolean isInCallServiceEnabled(Context context) {
        if (context == null) return false;
        // A stored "key_overlay" flag of true skips the live overlay check. False or absent falls
        // through to SpecialPermissionUtils.
        if (PrefsStore.getInstance().getBoolean("key_overlay", false)) return true;
        return SpecialPermissionUtils.hasOverlayPermission(context);
    }
}
