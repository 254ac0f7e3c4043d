package app.permission;

import android.content.Intent;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access, read through the app-ops service.
 */
public class UsageAccessPermission extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public boolean isGranted() {
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context().getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public String getPermissionLabel() {
        return "使用情况访问权限";
    }
}
