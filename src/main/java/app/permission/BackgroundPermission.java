package app.permission;

import android.content.Intent;

import accessibility.AccessibilityController;

/**
 * Showing pages while the app runs in the background. No public API reads it; the accessibility controller keeps what the repair found.
 */
public class BackgroundPermission extends PermissionEntity {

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
        return "后台显示权限";
    }
}
