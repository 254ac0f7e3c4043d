package app.permission;

import android.content.Intent;
import android.provider.Settings;

/**
 * Writing system settings, needed to set a ringtone.
 */
public class WriteSettingsPermission extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return settingsIntent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
    }

    @Override
    public boolean isGranted() {
        return Settings.System.canWrite(context());
    }

    @Override
    public String getPermissionLabel() {
        return "修改系统设置权限";
    }
}
