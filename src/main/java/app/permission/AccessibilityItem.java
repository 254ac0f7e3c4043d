package app.permission;

import android.content.Intent;
import android.provider.Settings;

/**
 * The app's accessibility service, listed in the system's enabled services once switched on.
 */
public class AccessibilityItem extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public boolean isGranted() {
        String enabled = Settings.Secure.getString(context().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(context().getPackageName() + "/");
    }

    @Override
    public String getPermissionLabel() {
        return "无障碍权限";
    }
}
