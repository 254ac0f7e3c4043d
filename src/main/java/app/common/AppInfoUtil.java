/*
 * Reads the app's own label, version name and package name from PackageManager. getPackageInfo2 is
 * the shared lookup, and each public method turns a failure into null or an empty string instead
 * of throwing.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtil {

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationLabel is tried first; the labelRes resource below is used only when it
            // gives null.
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(context), 0));
            if (appName != null) {
                return appName;
            }
            PackageInfo packageInfo = getPackageInfo2(context);
            if (packageInfo == null) {
                return null;
            }
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * [获取应用程序版本名称信息]
     *
     * @return 当前应用的版本名称
     */
    public static String getPackageVersion(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo2(context);

            if (packageInfo != null) {
                String version = packageInfo.versionName;
                // The result has the form package&version, e.g. com.example.app&1.2.0. An empty
                // string means the package info could not be read.
                return getPackageName(context) + "&" + version;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取包信息
     */
    private static PackageInfo getPackageInfo2(Context context) {
        // Only NameNotFoundException becomes null; other exceptions reach the callers, which catch
        // Exception.
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取包名
     */
    private static String getPackageName(Context context) {
        // An empty name makes the getApplicationInfo call in getAppName throw, and that exception
        // is caught there.
        PackageInfo packageInfo = getPackageInfo2(context);
        if (packageInfo == null) {
            return "";
        }

        return packageInfo.packageName;
    }
}
