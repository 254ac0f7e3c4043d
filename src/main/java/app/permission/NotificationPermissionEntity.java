package app.permission;

import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posting notifications, switched on in the app's notification settings.
 */
public class NotificationPermissionEntity extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context().getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public boolean isGranted() {
        return NotificationManagerCompat.from(context()).areNotificationsEnabled();
    }

    @Override
    public String getPermissionLabel() {
        return "通知权限";
    }
}
