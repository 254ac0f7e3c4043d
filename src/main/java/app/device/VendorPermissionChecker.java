/*
 * Implements the device-specific checks of PermissionChecker for vendor devices, mixing system
 * queries with flags stored in PrefsStore. Runtime permissions are checked as one set, chosen by
 * PermissionUtils and the API level. The lock-screen, background-popup and boot checks read stored
 * flags, and the overlay and auto-start checks delegate to SpecialPermissionUtils.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import app.util2.PrefsStore;

/**
 * 厂商权限检验类
 *
 */

public class VendorPermissionChecker extends PermissionChecker {

    @Override
    public boolean hasRuntimePermissions(Context context) {
        // The set is chosen in order. It is the storage pair when needsExtraPermissions is true,
        // otherwise the answer-calls, call, call-log and contacts set above API 26, otherwise the
        // phone-state set. Example: API 26 without extra permissions gets the phone-state, call,
        // outgoing-calls and contacts set, since 26 is not greater than O.
        return PermissionUtils.hasAllPermissions(context, PermissionUtils.needsExtraPermissions() ?
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"} :
                Build.VERSION.SDK_INT > Build.VERSION_CODES.O ?
                    new String[]{"android.permission.ANSWER_PHONE_CALLS", "android.permission.CALL_PHONE",
                        "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS"} :
                    new String[]{"android.permission.READ_PHONE_STATE",
                    "android.permission.CALL_PHONE",
                    "android.permission.PROCESS_OUTGOING_CALLS",
                    "android.permission.READ_CONTACTS"});
    }

    @Override
    public boolean isInCallServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }

        return SpecialPermissionUtils.hasOverlayPermission(context);
    }

    @Override
    public boolean isLockScreenShown(Context context) {
        // Reported from a stored flag, not queried from the system.
        return PrefsStore.getInstance().getBoolean("key_show_locked");
    }

    @Override
    public boolean isBackgroundPopupEnabled(Context context) {        
        return PrefsStore.getInstance().getBoolean("key_bg_pop");
    }

    @Override
    public boolean isBootStartEnabled(Context context) {
        if (context == null) {
            return false;
        }

        // Requires both the manifest permission and a stored boot-complete flag that defaults to
        // false. Until that flag is stored as true, this returns false.
        boolean bootCompleted = PrefsStore.getInstance().getBoolean("key_boot_complete", false);

        return PermissionUtils.hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED) &&
                bootCompleted;
    }

    @Override
    public boolean isAutoStartEnabled(Context context) {
        if (context == null) {
            return false;
        }

        // A null context yields false; otherwise the write-settings check decides.
        return SpecialPermissionUtils.canWriteSettings(context);
    }

    @Override
    public boolean hasOverlayPermission(Context context) {
        return false;
    }
}
