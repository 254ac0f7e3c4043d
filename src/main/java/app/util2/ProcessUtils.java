/*
 * Queries ActivityManager for running processes and services. It can map a pid to its process
 * name, test whether a process name is running, and test whether a service class is running,
 * either only in the calling process or in any process with logging. The methods share no state
 * and can be called in any order.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtils {

    /**
     * Returns the name of the first running process with this pid, or "" when none matches or the
     * lookup throws, e.g. on a null process list.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        String processName = "";
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfo = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo cur : procInfo) {
                if (cur.pid == pid) {
                    processName = cur.processName;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * Matches process names exactly and case-sensitively, and a null or empty process list gives
     * false. Unlike the other methods here, exceptions are not caught.
     */
    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null || runningProcesses.isEmpty()) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
            if (info.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Class names are compared ignoring case, and the service must also run under the calling
     * process's pid, so a same-named service in another process does not count. Any exception
     * gives false.
     */
    public static boolean isServiceRunning(Context srcContext, String className) {
        boolean isRunning = false;
        try {
            ActivityManager activityManager = (ActivityManager) srcContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> serviceList
                    = activityManager.getRunningServices(Integer.MAX_VALUE);

            if (serviceList == null || serviceList.isEmpty()) {
                return false;
            }
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).service.getClassName().equalsIgnoreCase(className) &&
                        serviceList.get(i).pid == Process.myPid()) {
                    isRunning = true;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isRunning;
    }

    /**
     * Unlike isServiceRunning, no pid is compared, so a matching class name in any process counts.
     * It logs the caller's pid, the wanted class name and every class name visited up to the
     * match.
     */
    public static boolean checkServiceRunningLogged(Context srcContext, String className, String remoteProcessName) {
        boolean isRunning = false;
        try {
            ActivityManager activityManager = (ActivityManager) srcContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> serviceList
                    = activityManager.getRunningServices(Integer.MAX_VALUE);

            if (serviceList == null || serviceList.isEmpty()) {
                return false;
            }
            Logger.info("felix", "我的Pid：" + Process.myPid());
            Logger.info("felix", "serviceName：" + className);
            for (int i = 0; i < serviceList.size(); i++) {
                Logger.info("felix", "serviceName：" + serviceList.get(i).service.getClassName());
                if (serviceList.get(i).service.getClassName().equalsIgnoreCase(className)) {
                    isRunning = true;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isRunning;
    }

}
