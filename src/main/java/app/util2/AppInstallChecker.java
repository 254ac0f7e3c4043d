/*
 * Checks through the package manager whether apps are installed, either by one package name or by
 * a comma-separated list of names. Every other method here calls the single-name lookup.
 */
package app.util2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.xiu.widget.app.GlobalApp;

/**
 * 应用安装检测工具类
 * 用于检测指定包名的应用是否已安装
 */
public class AppInstallChecker {

    /**
     * 检测指定包名的应用是否已安装
     * @param packageName 包名
     * @return true 如果应用已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // That case and any other failure both fall through to false.
            PackageInfo info = GlobalApp.getContext().getPackageManager()
                    .getPackageInfo(packageName, 16384);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // 未安装
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查抖音是否已安装
     * @return true 如果抖音已安装
     */
    public static boolean isDouyinInstalled() {
        // Fixed package name passed to the single-name lookup; isKuaishouInstalled below works the
        // same way with its own name.
        return isPackageInstalled("com.ss.android.ugc.aweme");
    }

    /**
     * 检查快手是否已安装
     * @return true 如果快手已安装
     */
    public static boolean isKuaishouInstalled() {
        return isPackageInstalled("com.smile.gifmaker");
    }

    /**
     * 检查是否安装了多个应用中的任意一个
     * 包名列表为空时检查 net.typeblog.socks
     * @param packageNames 包名列表，用逗号分隔
     * @return true 如果任意一个应用已安装
     */
    public static boolean isAnyPackageInstalled(String packageNames) {
        // Names are split on commas and are not trimmed, so "a, b" checks " b" with its leading
        // space. A blank argument falls back to the fixed package name below, and so does one made
        // only of commas, such as ",,", because split then yields an empty array.
        if (StringUtils.isNotBlank(packageNames)) {
            String[] packages = packageNames.split(",");
            if (packages.length > 0) {
                for (String pkg : packages) {
                    if (isPackageInstalled(pkg)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return isPackageInstalled("net.typeblog.socks");
    }

}
