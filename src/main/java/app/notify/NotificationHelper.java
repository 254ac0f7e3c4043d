/*
 * Static helpers around notification-listener access: one checks whether a package is in the
 * system's set of enabled listener packages, the other switches the NotifyMonitorService component
 * off and back on.
 */
package app.notify;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.android.xiu.widget.core.daemon.notify.NotifyMonitorService;

import app.util2.Logger;

import java.util.Set;

public class NotificationHelper {

    /**
     * 判断通知监听服务是否启用，即用户是否给予'访问通知'的权限
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isListenerEnabled(Context context, String pkgName) {
        Set<String> set = NotificationManagerCompat.getEnabledListenerPackages(context);
        // A package absent from the set, including when no listener is enabled at all, gives
        // false.
        return set.contains(pkgName);
    }

    /**
     * 重启收集通知服务
     * @param ctx
     */
    public static void restartNotifyMonitor(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            ComponentName cn = new ComponentName(ctx, NotifyMonitorService.class);
            // DONT_KILL_APP keeps the app's process alive across both state changes; disabling
            // comes first so that the component ends up enabled.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            // Any exception from either call is caught and logged as a warning, so callers get no
            // sign of failure.
            Logger.warnWithError("neil", NotificationHelper.class.getSimpleName(), e);
        }
    }

}
