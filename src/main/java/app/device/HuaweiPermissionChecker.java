/*
 * Answers per-permission status queries by combining live system checks with flags stored in
 * PrefsStore. Some methods return true outright when the RomUtils checks say the permission does
 * not apply. Others return false for a null context before consulting anything.
 */
package app.device;

import android.content.Context;

import app.session.PermissionNames;
import constants.PermissionConstants;
import accessibility.AccessibilityController;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class HuaweiPermissionChecker extends PermissionChecker {

    @Override
    public boolean hasOverlayPermission(Context context) {
        // Reads a stored flag instead of querying the system, so the result is only as current as
        // the last write to that key.
        return PrefsStore.getInstance().getBoolean("key_notify_msg_permission");
    }

    @Override
    public boolean hasRuntimePermissions(Context context) {
        boolean hasRuntimePermissions;
        if (PermissionUtils.needsExtraPermissions()) {
            String[] permissions = PermissionConstants.PermissionKeys.STORAGE;
            // The fully qualified permission.PermissionChecker is a different class from the
            // PermissionChecker this class extends; passing either check is enough.
            hasRuntimePermissions = permission.PermissionChecker.hasPermissions(context, permissions)
                    || PermissionUtils.hasAllPermissions(context, permissions);
        } else {
            hasRuntimePermissions = PermissionUtils.hasAllPermissions(context,
                    PermissionNames.PHONE_STATE);
        }
        return hasRuntimePermissions;
    }

    @Override
    public boolean isInCallServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // All three conditions must hold for the early true; otherwise the overlay check decides.
        if (RomUtils.isHarmonyOs910()
                && StringUtils.isVersionAtLeast("10.0.0")
                && AccessibilityController.getInstance().isSetCallShowType()) {
            return true;
        }
        return SpecialPermissionUtils.hasOverlayPermission(context);
    }

    @Override
    public boolean isLockScreenShown(Context context) {
        return true;
    }

    @Override
    public boolean isBackgroundPopupEnabled(Context context) {
        // The stored key_bg_pop flag, false when unset, decides only when both RomUtils conditions
        // hold. On any other device this returns true.
        if (RomUtils.requiresAutoStartPermission()
                && RomUtils.isHarmonyOs()) {
            if (context == null) {
                return false;
            }
            return PrefsStore.getInstance().getBoolean("key_bg_pop", false);
        }
        return true;
    }

    @Override
    public boolean isBootStartEnabled(Context context) {
        // Returns true when neither requirement applies; otherwise it returns the stored
        // key_boot_complete flag, false when unset.
        if (!RomUtils.requiresBackgroundPermission()
                && !RomUtils.requiresAutoStartPermission()) {
            return true;
        }
        if (context == null) {
            return false;
        }
        return PrefsStore.getInstance().getBoolean("key_boot_complete", false);
    }

    @Override
    public boolean isAutoStartEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return SpecialPermissionUtils.canWriteSettings(context);
    }
}
