/*
 * Checks whether the app holds the overlay and write-settings special permissions. On API 23+ it
 * uses the public Settings APIs, and below that a reflective AppOpsManager.checkOp call.
 * hasOverlayPermission also falls back to the app-op check on 23+ when Settings.canDrawOverlays
 * reports false.
 */
package app.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * 悬浮窗、写入系统设置权限
 */
public class SpecialPermissionUtils {

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?  canDrawOverlays(context) || checkAppOp(context, 24) : checkAppOp(context, 24);
    }

    public static boolean canWriteSettings(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.System.canWrite(context) : checkAppOp(context, 23);
    }

    public static boolean checkAppOp(Context context, int op) {
        boolean result = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            Class<?> cls = AppOpsManager.class;
            // Calls the hidden checkOp(int, int, String) by reflection, passing
            // Binder.getCallingUid(). Mode 0 is AppOpsManager.MODE_ALLOWED and counts as granted;
            // any other mode, or any reflection failure, gives false.
            Method method = cls.getDeclaredMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Object mode = method.invoke(appOpsManager, new Object[]{Integer.valueOf(op), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()});
            if (((Integer) mode).intValue() == 0) {
                result = true;
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /*Overlay Permission*/
    public static boolean canDrawOverlays(Context context) {
        try {
            // Below API 23 this always reports false, and hasOverlayPermission relies on
            // checkAppOp for that range.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Settings.canDrawOverlays(context);
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
