package app.permission;

import android.content.Intent;

import accessibility.AccessibilityController;

/**
 * Opening pages from the background. No public API reads it; the accessibility controller keeps what the repair found.
 */
public class BackgroundPopupPermission extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return appDetailsIntent();
    }

    @Override
    public boolean isGranted() {
        return AccessibilityController.getInstance().hasPopupPermission();
    }

    @Override
    public String getPermissionLabel() {
        return "后台弹出界面权限";
    }
}
