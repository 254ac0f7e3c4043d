/*
 * Answers questions about the activity stack and about intent resolution, and launches or finishes
 * a few specific screens. The methods are independent and share no state beyond the constant tag.
 * Top-activity lookups read the ActivityManager's running tasks first. On API 23+ they fall back
 * to this app's own AppTasks when that first answer is blank. Resolution checks query the package
 * manager of GlobalApp's instance, so they need no caller context. Nearly every method catches
 * Throwable and only prints it, so a failure shows up as a default result ("" or false) or as a
 * silent no-op rather than an exception.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.android.thememanager.router.detail.entity.VideoInfo;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.permission.PermissionActivity;
import com.android.xiu.widget.app.permission.vivo.VivoPermissionActivity;
import com.galmevio.client.ui.activity.IcShowOrderActivity;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;
import com.galmevio.client.ui.activity.WebPayMainOrderActivity;

import java.util.List;

import app.device.RomUtils;
import app.ring.util.RingUtils;
import com.dranolin.widget.R;

@SuppressLint("WrongConstant")
public class ActivityHelper {

    /**
     * Prefix for the log lines written by setExcludeFromRecentsLogged.
     */
    public static final String TAG = "c";

    /**
     * Returns the top activity class name of the most recent task, or "" if anything throws. For
     * example, an empty list from getRunningTasks(1) makes get(0) fail, and that is caught. Since
     * API 21 the platform restricts what getRunningTasks reveals about other apps' tasks, so in
     * practice the answer concerns this app.
     */
    public static String getTopActivityClassName(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);

            String currentClassName = runningTaskInfo.topActivity.getClassName();
            // The fallback runs only when the running-task answer is blank and the device is on
            // API 23 or later.
            if (StringUtils.isBlank(currentClassName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activityManager.getAppTasks() != null) {
                    // The loop stops after the first app task whatever its name. The log line
                    // fires only when that name contains one of the two markers, but the first
                    // task's top activity name is taken either way.
                    for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                        if ((appTask.getTaskInfo() != null) && (appTask.getTaskInfo().topActivity != null) && (appTask.getTaskInfo().topActivity.getClassName().contains("Startup") || appTask.getTaskInfo().topActivity.getClassName().contains("PermissionTop"))) {
                            Logger.info("auto_start" , "topActivity: " + appTask.getTaskInfo().topActivity.getClassName());
                        }
                        currentClassName = appTask.getTaskInfo().topActivity.getClassName();
                        break;
                    }
                }
            }
            return currentClassName;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";

    }

    /**
     * Compares by exact, case-sensitive equality with the fully qualified name that getClassName
     * returns, so "a.b.MainActivity" matches where "MainActivity" would not. Any Throwable leaves
     * the result false.
     */
    public static boolean isTopActivity(Context context, String className) {
        boolean result = false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);

            String currentClassName = runningTaskInfo.topActivity.getClassName();
            // A non-blank running-task answer is final: a mismatch there returns false without
            // consulting the app tasks.
            if (StringUtils.isNotBlank(currentClassName)) {
                result = currentClassName.equals(className);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activityManager.getAppTasks() != null) {
                    // Unlike getTopActivityClassName, this fallback scans every app task and
                    // succeeds if any one of them has className on top.
                    for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                        if ((appTask.getTaskInfo() != null) && (appTask.getTaskInfo().topActivity != null) && appTask.getTaskInfo().topActivity.getClassName().equals(className)) {
                            Logger.info("auto_start" , "topActivity: " + appTask.getTaskInfo().topActivity.getClassName());
                            result = true;
                            break;
                        }
                    }
                }
            }

            Logger.info("auto_start" , "topClassName: " + currentClassName + ", className: " + className + ", flag: " + result);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;

    }

    /**
     * Null-safe. A null activity counts as invalid, as does one that is finishing or already
     * destroyed, so callers can bail out before touching its window or finishing it again.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return ((activity == null) || activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * True when at least one resolved entry carries an ActivityInfo. MATCH_DEFAULT_ONLY limits
     * implicit matches to activities that declare CATEGORY_DEFAULT, the set startActivity itself
     * considers. A failing query gives false.
     */
    public static boolean hasResolvableActivity(Intent intent) {
        boolean result = false;
        try {
            List<ResolveInfo> infos = GlobalApp.getInstance().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo info : infos) {
                if (info.activityInfo != null) {
                    result = true;
                    break;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return result;
    }

    /**
     * Builds an explicit intent for pkgName/className and reuses hasResolvableActivity. A null
     * argument makes the ComponentName constructor throw, which is caught and yields false.
     */
    public static boolean hasActivityComponent(String pkgName, String className) {
        boolean ret = false;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkgName, className));
            ret = hasResolvableActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return ret;
    }

    /**
     * Stricter than hasResolvableActivity: a match counts only if its activity is exported and
     * declares no required permission, meaning it can be started from outside its own package
     * without holding one.
     */
    public static boolean isExportedActivityResolvable(Intent intent) {
        boolean result = false;
        try {
            List<ResolveInfo> infos = GlobalApp.getInstance().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo info : infos) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null && activityInfo.exported && TextUtils.isEmpty(activityInfo.permission)) {
                    result = true;
                    break;
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return result;
    }

    /**
     * Finishes the activity only when it is one of the three order screens. Any other activity, or
     * one that is null, finishing or destroyed, is left alone.
     */
    public static void finishOrderActivity(Activity activity) {
        try {
            if (isActivityInvalid(activity)) {
                return;
            }

            if (activity instanceof IcShowOrderActivity
                    || activity instanceof IcShowVrbtOrderActivity
                    || activity instanceof WebPayMainOrderActivity) {
                activity.finish();
                // The platform ties overridePendingTransition to the finish() called just before
                // it, so these two calls must stay adjacent and in this order.
                activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Marks or unmarks every task of this app as excluded from the recents screen. When either the
     * RomUtils check or the RingUtils check is true, it returns without touching any task. A null
     * task list is skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setExcludeFromRecents(Context context, boolean excludeFromRecents) {
        try {
            if (RomUtils.isHuaweiOrHonor() || RingUtils.isHuaweiChannel()) {
                return;
            }

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    task.setExcludeFromRecents(excludeFromRecents);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Same as setExcludeFromRecents, except that it skips tasks whose info or top activity is
     * null. It also logs the top class name of each task it changes, prefixed with TAG.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setExcludeFromRecentsLogged(Context context, boolean excludeFromRecents) {
        try {
            if (RomUtils.isHuaweiOrHonor() || RingUtils.isHuaweiChannel()) {
                return;
            }
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null && !tasks.isEmpty()) {
                for (ActivityManager.AppTask task : tasks) {
                    if (task != null && task.getTaskInfo() != null && task.getTaskInfo().topActivity != null) {
                        task.setExcludeFromRecents(excludeFromRecents);
                        Logger.info("devlog", TAG + " -> className: " + task.getTaskInfo().topActivity.getClassName());
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Starts an activity of another package by explicit component and hands it a VideoInfo whose
     * preview path and path are both filePath. The result returns to the fragment's
     * onActivityResult under requestCode. If that package or activity is absent,
     * startActivityForResult throws ActivityNotFoundException, which is caught and printed.
     */
    public static void openVideoDetail(Fragment fragment, int requestCode, String filePath) {
        try {
            //打开video预览界面
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.previewPath = filePath;
            videoInfo.path = filePath;

            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.detail.video.view.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("extra_apply_flag", 0x2);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Null activities are ignored. Otherwise the mode keeps the soft keyboard hidden whenever this
     * window takes input focus.
     */
    public static void setSoftInputAlwaysHidden(Activity activity) {
        try {
            if (activity != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Chooses between the two permission screens using the RomUtils OS check and starts the chosen
     * one for a result, passing isSecondOpen under the is_second_open extra.
     */
    public static void openPermissionPage(Activity activity, int requestCode, boolean isSecondOpen) {
        try {
            Intent intent = new Intent();

            if (RomUtils.isFuntouchOs()) {
                intent.setClass(activity, VivoPermissionActivity.class);
            } else {
                intent.setClass(activity, PermissionActivity.class);
            }
            intent.putExtra("is_second_open", isSecondOpen);
            activity.startActivityForResult(intent, requestCode);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Fragment variant of openPermissionPage, so the result is delivered to the fragment under
     * requestCode. A fragment that is not attached returns null from getActivity, which makes
     * setClass throw; that is caught and nothing starts.
     */
    public static void openPermissionPageFromFragment(Fragment fragment, int requestCode, boolean isSecondOpen) {
        if (fragment == null) {
            return;
        }

        try {
            Intent intent = new Intent();

            if (RomUtils.isFuntouchOs()) {
                intent.setClass(fragment.getActivity(), VivoPermissionActivity.class);
            } else {
                intent.setClass(fragment.getActivity(), PermissionActivity.class);
            }
            intent.putExtra("is_second_open", isSecondOpen);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


}
