package app.permission;

import android.content.Intent;

import accessibility.AccessibilityController;

/**
 * Showing pages on the lock screen. No public API reads it; the accessibility controller keeps what the repair found.
 */
public class LockScreenPermission extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return appDetailsIntent();
    }

    @Override
    public boolean isGranted() {
        return AccessibilityController.getInstance().hasDisplayPermission();
    }

    @Override
    public String getPermissionLabel() {
        return "锁屏显示权限";
    }
}
