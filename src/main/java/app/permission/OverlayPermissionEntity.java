package app.permission;

import android.content.Intent;
import android.provider.Settings;

import app.device.PermissionUtils;

/**
 * Drawing over other apps (the floating window).
 */
public class OverlayPermissionEntity extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return settingsIntent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }

    @Override
    public boolean isGranted() {
        return PermissionUtils.hasOverlayPermission(context());
    }

    @Override
    public String getPermissionLabel() {
        return "悬浮窗权限";
    }
}
