/*
 * Routes a chosen video wallpaper file to whichever wallpaper engine the device can use, then
 * signals the running engine by broadcast. The setWallPaper entry points first store the path in
 * two preference stores and two text files. If no matching wallpaper is active, they open the
 * helper app or a live wallpaper picker; if one is active, they broadcast the change. Most picker
 * launchers come in Activity and Fragment pairs, and several fall back to the standard
 * ACTION_CHANGE_LIVE_WALLPAPER intent when a direct component launch throws. The remaining methods
 * ask WallpaperManager which engine is active, or send numbered actions on one shared broadcast
 * action string, with settings read from SpHelper at send time.
 */
package com.de.bzwidget.wallpager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.thememanager.router.detail.entity.VideoInfo;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.de.bzwidget.wallpager.parallax.ParallaxWallpaperService;

import debug.DebugLog;

import prefs.SpHelper;

import app.device.RomUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import event.VideoChangedEvent;

import app.util2.StringUtils;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.PrefsHelper;
import app.util2.StorageDirs;
import app.util2.VideoWallpaperHelper;

import bus.EventBus2;

/**
 * Holds only static members, so there is no per-instance state. The state these methods share
 * lives in the SpHelper and PrefsHelper preferences and in the files written by the save methods.
 */
public class WallpaperUtil {
    /**
     * This component is launched only by start3DWallpaperChange, when RomUtils.isFuntouchOs() is
     * true. The video wallpaper on such devices goes through setNewWallPager instead.
     */
    private static final String VIVO_WALL_PAGER_CHANGE_PACKAGE = "com.bbk.theme";
    private static final String VIVO_WALL_PAGER_CHANGE_NAME = "com.bbk.theme.livewallpaper.LiveWallpaperChange";
    /**
     * Launched by class name on other devices by startLiveWallpaperChange and
     * start3DWallpaperChange. The wallpaper service to preselect is passed in the
     * EXTRA_LIVE_WALLPAPER_COMPONENT extra.
     */
    private static final String OTHER_WALL_PAGER_CHANGE_PACKAGE = "com.android.wallpaper.livepicker";
    private static final String OTHER_WALL_PAGER_CHANGE_NAME = "com.android.wallpaper.livepicker.LiveWallpaperChange";

    public static final String TAG = "WallpaperUtil";

    /**
     * Stores filePath and makes a video wallpaper service show it. If neither this app's
     * VideoWallPaperService nor the helper's is active, the helper app gets the path when it is
     * installed; otherwise the picker is opened. If one of them is active, the path is broadcast
     * through changeVideo. A null filePath skips all saving, and the null is passed on to the
     * helper or the broadcast unchanged. Any Throwable is printed and swallowed.
     */
    public static void setWallPaper(Activity activity, String filePath) {
        try {
            Logger.info("tomas", TAG  + " setWallPaper : filePath : " + filePath);
            DebugLog.log(TAG  + " setWallPaper : filePath : " + filePath);
            if (activity != null) {
                // The active wallpaper is closed first only when isFuntouchOs() is true and one of
                // three cases holds. The first two cases are when has3DWallpaper() and the stored
                // sp_set_3d_wallpaper_ex flag disagree. The third is when a 3D wallpaper exists
                // and sp_set_wallpaper_ex is set. For example, has3DWallpaper() true with
                // sp_set_3d_wallpaper_ex false matches the first clause. With both true and
                // sp_set_wallpaper_ex false, no clause matches and nothing is closed.
                if (RomUtils.isFuntouchOs() && ((VideoWallpaperHelper.has3DWallpaper() && !SpHelper.getBoolean("sp_set_3d_wallpaper_ex",
                        false)) || (!VideoWallpaperHelper.has3DWallpaper() && SpHelper.getBoolean("sp_set_3d_wallpaper_ex", false)) ||
                        (VideoWallpaperHelper.has3DWallpaper() && SpHelper.getBoolean("sp_set_wallpaper_ex", false)))) {
                    // Closing happens only when this app's or the helper's video wallpaper is
                    // active. closeWallpaper is given the application context, not the Activity.
                    if (WallpaperUtil.isWallPaperRunning(activity)) {
                        Logger.info("tomas", TAG + " -> closeWallpaper");
                        VideoWallPaperService.closeWallpaper(GlobalApp.getContext());
                    }
                }
                // saveVideoPath fills both preference stores, then a file in the video directory
                // and the mark file are written. getVideoPath and getVideoPathMarkXiu read back
                // two of these four copies.
                if (filePath != null) {
                    saveVideoPath(filePath);
                    saveVideoPathToFile(filePath);
                    saveVideoPathMarkXiu(filePath);
                }
                Logger.info("tomas", " -> isWallPaperRunning : " + isWallPaperRunning(activity));
                // The running check is made again after the optional close step instead of reusing
                // the earlier result, so this decision reflects the state after that step.
                if (!isWallPaperRunning(activity)) {
                    if (WallpaperUtil.hasInstalledHelper()) {
                        setWallPaperByHelper(activity, filePath);
                    } else {
                        WallpaperUtil.startLiveWallpaperChange(activity);
                    }
                } else {
                    // While a video wallpaper is active, the helper gets the new path only when it
                    // is installed and its own service is not the active one. The broadcast below
                    // is sent in either case.
                    if (WallpaperUtil.hasInstalledHelper() && !isWallPaperHelperRunning(activity)) {
                        setWallPaperByHelper(activity, filePath);
                    }
                    WallpaperUtil.changeVideo(activity, filePath);
                }
            }
            // Runs even when activity is null. It also runs when the picker was only opened, not
            // confirmed.
            MainService.enableAndStart();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Same flow as the Activity overload, but every wallpaper query uses fragment.getActivity().
     * If that returns null, the running checks return false and the flow takes the not-running
     * branch.
     */
    public static void setWallPaper(Fragment fragment, String filePath) {
        try {
            Logger.info("tomas", TAG  + " setWallPaper : filePath : " + filePath);
            DebugLog.log(TAG  + " setWallPaper : filePath : " + filePath);
            if (fragment != null) {
                if (RomUtils.isFuntouchOs() && ((VideoWallpaperHelper.has3DWallpaper() && !SpHelper.getBoolean("sp_set_3d_wallpaper_ex",
                        false)) || (!VideoWallpaperHelper.has3DWallpaper() && SpHelper.getBoolean("sp_set_3d_wallpaper_ex", false)) ||
                (VideoWallpaperHelper.has3DWallpaper() && SpHelper.getBoolean("sp_set_wallpaper_ex", false)))) {
                    if (WallpaperUtil.isWallPaperRunning(fragment.getActivity())) {
                        Logger.info("tomas", TAG + " -> closeWallpaper");
                        VideoWallPaperService.closeWallpaper(GlobalApp.getContext());
                    }
                }
                if (filePath != null) {
                    saveVideoPath(filePath);
                    saveVideoPathToFile(filePath);
                    saveVideoPathMarkXiu(filePath);
                }
                Logger.info("tomas", " -> isWallPaperRunning : " + isWallPaperRunning(fragment.getActivity()));
                if (!isWallPaperRunning(fragment.getActivity())) {
                    if (WallpaperUtil.hasInstalledHelper()) {
                        setWallPaperByHelper(fragment, filePath);
                    } else {
                        WallpaperUtil.startLiveWallpaperChange(fragment);
                    }
                } else {
                    if (WallpaperUtil.hasInstalledHelper() && !isWallPaperHelperRunning(fragment.getActivity())) {
                        setWallPaperByHelper(fragment, filePath);
                    }
                    WallpaperUtil.changeVideo(fragment.getActivity(), filePath);
                }
            }
            MainService.enableAndStart();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Opens a picker preselecting VideoWallPaperService, reporting with request code 260. When
     * isFuntouchOs() is true it goes straight to the standard intent. Otherwise it targets the
     * OTHER_WALL_PAGER_CHANGE_* component by class name. If that launch throws, for example
     * ActivityNotFoundException because the component is absent, setNewWallPager is tried instead.
     */
    public static void startLiveWallpaperChange(Activity activity) {
        try {
            DebugLog.log(TAG  + " Activity : startLiveWallpaperChange");
            if (RomUtils.isFuntouchOs()) {
                setNewWallPager(activity);
            } else {
                Intent intent = new Intent();
                intent.setClassName(OTHER_WALL_PAGER_CHANGE_PACKAGE, OTHER_WALL_PAGER_CHANGE_NAME);
                // Built from the caller's context, so the component names this app's package
                // together with VideoWallPaperService.
                ComponentName name = new ComponentName(activity, VideoWallPaperService.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 260);
            }
        } catch (Throwable throwable) {
            setNewWallPager(activity);
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin of the Activity method. When the fragment has no Context, nothing is launched
     * and no fallback runs, because no exception is thrown.
     */
    private static void startLiveWallpaperChange(Fragment fragment) {
        try {
            DebugLog.log(TAG  + " Fragment : startLiveWallpaperChange");
            if (RomUtils.isFuntouchOs()) {
                setNewWallPager(fragment);
            } else {
                Intent intent = new Intent();
                intent.setClassName(OTHER_WALL_PAGER_CHANGE_PACKAGE, OTHER_WALL_PAGER_CHANGE_NAME);
                if (fragment.getContext() != null) {
                    ComponentName name = new ComponentName(fragment.getContext(), VideoWallPaperService.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
                    intent.putExtras(bundle);
                    fragment.startActivityForResult(intent, 260);
                }
            }
        } catch (Throwable throwable) {
            setNewWallPager(fragment);
            throwable.printStackTrace();
        }
    }

    /**
     * Opens the picker for ParallaxWallpaperService instead of the video service, reporting with
     * request code 279. Unlike the video variant, devices where isFuntouchOs() is true also get a
     * direct class-name launch, of VIVO_WALL_PAGER_CHANGE_NAME. Any launch failure falls back to
     * set3DNewWallPager.
     */
    public static void start3DWallpaperChange(Activity activity) {
        try {
            DebugLog.log(TAG  + " Activity : start3DWallpaperChange");
            Intent intent = new Intent();
            if (RomUtils.isFuntouchOs()) {
                intent.setClassName(VIVO_WALL_PAGER_CHANGE_PACKAGE, VIVO_WALL_PAGER_CHANGE_NAME);
            } else {
                intent.setClassName(OTHER_WALL_PAGER_CHANGE_PACKAGE, OTHER_WALL_PAGER_CHANGE_NAME);
            }
            ComponentName name = new ComponentName(activity, ParallaxWallpaperService.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 279);
        } catch (Throwable throwable) {
            set3DNewWallPager(activity);
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin, called by set3DWallPaper. Nothing is launched when the fragment has no
     * Context, and it reports with request code 260.
     */
    private static void start3DWallpaperChange(Fragment fragment) {
        try {
            DebugLog.log(TAG  + " Fragment : start3DWallpaperChange");
            Intent intent = new Intent();
            if (RomUtils.isFuntouchOs()) {
                intent.setClassName(VIVO_WALL_PAGER_CHANGE_PACKAGE, VIVO_WALL_PAGER_CHANGE_NAME);
            } else {
                intent.setClassName(OTHER_WALL_PAGER_CHANGE_PACKAGE, OTHER_WALL_PAGER_CHANGE_NAME);
            }
            if (fragment.getContext() != null) {
                ComponentName name = new ComponentName(fragment.getContext(), ParallaxWallpaperService.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
                intent.putExtras(bundle);
                fragment.startActivityForResult(intent, 260);
            }
        } catch (Throwable throwable) {
            set3DNewWallPager(fragment);
            throwable.printStackTrace();
        }
    }

    /**
     * Standard picker route: the ACTION_CHANGE_LIVE_WALLPAPER intent with
     * EXTRA_LIVE_WALLPAPER_COMPONENT asks the system to preview that service. The component comes
     * from the application context, so it does not depend on which Activity launches it. Failures
     * are only printed, which makes this the last fallback for the video wallpaper.
     */
    public static void setNewWallPager(Activity activity) {
        try {
            DebugLog.log(TAG + " Activity : setNewWallPager");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    GlobalApp.getContext(), VideoWallPaperService.class));
            activity.startActivityForResult(intent, 260);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin of the Activity version, with the same component and request code 260.
     */
    public static void setNewWallPager(Fragment fragment) {
        try {
            DebugLog.log(TAG + " Fragment : setNewWallPager");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    GlobalApp.getContext(), VideoWallPaperService.class));
            fragment.startActivityForResult(intent, 260);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 3D counterpart of setNewWallPager: it names ParallaxWallpaperService, reports with request
     * code 279, and is the last fallback for start3DWallpaperChange(Activity).
     */
    public static void set3DNewWallPager(Activity activity) {
        try {
            DebugLog.log(TAG + " Activity : set3DNewWallPager");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    GlobalApp.getContext(), ParallaxWallpaperService.class));
            activity.startActivityForResult(intent, 279);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin, reporting with request code 260.
     */
    public static void set3DNewWallPager(Fragment fragment) {
        try {
            DebugLog.log(TAG + " Fragment : set3DNewWallPager");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    GlobalApp.getContext(), ParallaxWallpaperService.class));
            fragment.startActivityForResult(intent, 260);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Starts the parallax wallpaper picker only when ParallaxWallpaperService is not the active
     * wallpaper. When it is active, changeVideo broadcasts a null path, so receivers get the
     * notification and VideoChangedEvent is posted without a new file. MainService is started even
     * when fragment is null.
     */
    public static void set3DWallPaper(Fragment fragment) {
        try {
            DebugLog.log(TAG + " set3DWallPaper");
            if (fragment != null) {
                Logger.info("tomas", " -> is3DWallPaperRunning : " + is3DWallPaperRunning(fragment.getActivity()));
                if (!is3DWallPaperRunning(fragment.getActivity())) {
                    start3DWallpaperChange(fragment);
                } else {
                    changeVideo(fragment.getActivity(), null);
                }
            }
            MainService.enableAndStart();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Writes the same key to both preference stores. getVideoPath reads PrefsHelper first and uses
     * SpHelper only when that value is blank.
     */
    public static void saveVideoPath(String filePath) {
        SpHelper.putString("key_file_path", filePath);
        PrefsHelper.putString("key_file_path", filePath);
    }

    /**
     * Overwrites the file at StorageDirs.getWallpaperMarkPath() with the raw path text, which
     * getVideoPathMarkXiu reads back.
     */
    public static void saveVideoPathMarkXiu(String videoPath) {
        String filePath = StorageDirs.getWallpaperMarkPath();
        Logger.info(TAG, "saveVideoPathMarkXiu -> videoPath: " + videoPath);
        FileUtil.writeStringToPath(filePath, videoPath);
    }

    /**
     * Stores the path as text in a file named current_wallpaper_path_ex, for example
     * <videoDir>/current_wallpaper_path_ex. No method in this class reads that file.
     */
    public static void saveVideoPathToFile(String filePath) {
        String videoDir = StorageDirs.getVideoDir(GlobalApp.getContext());
        String videoFilePath = videoDir +  File.separator + "current_wallpaper_path_ex";
        File ff = new File(videoFilePath);
        FileUtil.writeStringToFile(ff, filePath);
    }

    /**
     * Returns the PrefsHelper value unless StringUtils.isBlank rejects it. In that case the
     * SpHelper value is returned as it is, with no further check.
     */
    public static String getVideoPath() {
        Logger.info("tomas", " -> getVideoPath");
        String filePath = PrefsHelper.getString("key_file_path");
        if (StringUtils.isBlank(filePath)) {
            return SpHelper.getString("key_file_path");
        }
        return filePath;
    }

    /**
     * Reads back the text written by saveVideoPathMarkXiu. What a missing file yields depends on
     * FileUtils.readTextFile.
     */
    public static String getVideoPathMarkXiu() {
        String filePath = StorageDirs.getWallpaperMarkPath();
        Logger.info(TAG, "getVideoPathMarkXiu -> filePath: " + filePath);
        return FileUtils.readTextFile(filePath);
    }

    /**
     * True when the active wallpaper is either this app's VideoWallPaperService, matched by
     * package name and the class's canonical name, or the helper package's VideoWallPaperService.
     * Returns false for a null context, or when getWallpaperInfo returns null because the current
     * wallpaper is not a live one.
     */
    public static boolean isWallPaperRunning(Context context) {
        if (context == null) {
            return false;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        WallpaperInfo info = manager.getWallpaperInfo();
        boolean isRunning = (info != null
                && ((info.getPackageName().equals(context.getPackageName())
                && info.getServiceName().equals(VideoWallPaperService.class.getCanonicalName()))
                || ("com.bzwallpaper.helper".equals(info.getPackageName())
                && "com.bzwallpaper.helper.core.VideoWallPaperService".equals(info.getServiceName()))));
        if (isRunning) {
            return true;
        }
        // Only the false result is logged.
        DebugLog.log(TAG + " -> isWallPaperRunning : " + isRunning);
        return false;
    }

    /**
     * Same helper-only match as isWallPaperHelperRunning, but with no null-context guard, so
     * context must not be null.
     */
    public static boolean isHelperWallPaperRunning(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        WallpaperInfo info = manager.getWallpaperInfo();
        boolean isXiaoMi = (info != null
                && (("com.bzwallpaper.helper".equals(info.getPackageName()))
                && "com.bzwallpaper.helper.core.VideoWallPaperService".equals(info.getServiceName())));
        if (isXiaoMi) {
            return true;
        }
        DebugLog.log(TAG + " -> isXiaoMiWallPaperRunning : " + isXiaoMi);
        return false;
    }

    /**
     * True only when the helper's VideoWallPaperService is the active wallpaper. setWallPaper uses
     * it to decide whether the helper still needs the new path.
     */
    public static boolean isWallPaperHelperRunning(Context context) {
        if (context == null) {
            return false;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        WallpaperInfo info = manager.getWallpaperInfo();
        boolean isRunning = (info != null
                && ("com.bzwallpaper.helper".equals(info.getPackageName())
                && "com.bzwallpaper.helper.core.VideoWallPaperService".equals(info.getServiceName())));
        if (isRunning) {
            return true;
        }
        DebugLog.log(TAG + " -> isWallPaperRunning : " + isRunning);
        return false;
    }

    /**
     * Looks through at most 200 entries from ActivityManager.getRunningServices for the class name
     * com.android.xiu.fast.core.keeplive.MainService, and returns true on the first match. Any
     * exception, including one from a null context, leads to false.
     */
    public static boolean isWallPaperLockRunning(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(200);
            if (serviceList.size() <= 0) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo info : serviceList) {
                if (info.service.getClassName().equals("com.android.xiu.fast.core.keeplive.MainService")){
                    return true;
                }
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    /**
     * Matches only this app's ParallaxWallpaperService. Unlike isWallPaperRunning, there is no
     * helper-package alternative.
     */
    public static boolean is3DWallPaperRunning(Context context) {
        if (context == null) {
            return false;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        WallpaperInfo info = manager.getWallpaperInfo();
        boolean isRunning = (info != null && info.getPackageName().equals(context.getPackageName())
                && info.getServiceName().equals(ParallaxWallpaperService.class.getCanonicalName()));
        if (isRunning) {
            return true;
        }
        DebugLog.log(TAG + " -> is3DWallPaperRunning : " + isRunning);
        return false;
    }

    /**
     * True when the com.android.thememanager package's VideoWallpaperService is active.
     * setWallpaperForMiuiEx uses this to decide whether to open the picker for that service first.
     * There is no null-context guard.
     */
    public static boolean isXiaoMiWallPaperRunning(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        WallpaperInfo info = manager.getWallpaperInfo();
        boolean isXiaoMi = (info != null
                && ("com.android.thememanager".equals(info.getPackageName()))
                && "com.android.thememanager.service.VideoWallpaperService".equals(info.getServiceName()));
        if (isXiaoMi) {
            return true;
        }
        return false;
    }

    /**
     * Broadcasts the path to the wallpaper engine, then posts a VideoChangedEvent on EventBus2.
     * The event is posted even when the broadcast failed, because baseChangeVideo swallows its
     * exceptions.
     */
    public static void changeVideo(Context context, String filepath) {
        DebugLog.log(TAG + " changeVideo");
        WallpaperUtil.baseChangeVideo(context, filepath);
        EventBus2.getDefault().post(new VideoChangedEvent());
    }

    /**
     * Sends action 259 on the shared com.de.bzwidget.videowallpaper action. It carries the path,
     * which may be null, and the current wallpaper_is_have_voice flag, so a receiver gets both the
     * file and the sound setting in one message.
     */
    public static void baseChangeVideo(Context context, String filepath) {
        try {
            Intent i = new Intent();
            i.setAction("com.de.bzwidget.videowallpaper");
            i.putExtra("action", 259);
            i.putExtra("current_wallpaper_path", filepath);
            i.putExtra("current_wallpaper_voice_type", SpHelper.getBoolean("wallpaper_is_have_voice", false));
            context.sendBroadcast(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends action 280 with no extras. Unlike changeVideo, it posts no VideoChangedEvent.
     */
    public static void updateVideo(Context context) {
        try {
            Logger.info("tomas", TAG + " -> updateVideo");
            DebugLog.log(TAG + " updateVideo");
            Intent i = new Intent();
            i.setAction("com.de.bzwidget.videowallpaper");
            i.putExtra("action", 280);
            context.sendBroadcast(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends action 288 with only the voice flag, read at send time. Callers must write
     * wallpaper_is_have_voice before calling.
     */
    public static void ChangeWallpaperVideoVoice(Context context) {
        try {
            Intent i = new Intent();
            i.setAction("com.de.bzwidget.videowallpaper");
            i.putExtra("action", 288);
            i.putExtra("current_wallpaper_voice_type", SpHelper.getBoolean("wallpaper_is_have_voice", false));
            context.sendBroadcast(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends action 289. wallpaper_play_type must be written beforehand; 0 is sent when it was
     * never set.
     */
    public static void ChangeWallpaperPlayType(Context context, int playType) {
        try {
            Intent i = new Intent();
            i.setAction("com.de.bzwidget.videowallpaper");
            i.putExtra("action", 289);
            // The play type sent is the stored preference, not the argument
            i.putExtra("current_wallpaper_play_type", SpHelper.getInt("wallpaper_play_type", 0));
            context.sendBroadcast(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends action 291 with wallpaper_auto_time_type, or 4 when it is unset. The same key and
     * default feed ChangeWallpaper and the helper deep link.
     */
    public static void ChangeWallpaperTime(Context context) {
        try {
            Intent i = new Intent();
            i.setAction("com.de.bzwidget.videowallpaper");
            i.putExtra("action", 291);
            i.putExtra("current_wallpaper_time_type", SpHelper.getInt("wallpaper_auto_time_type", 4));
            context.sendBroadcast(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends action 297 with a playlist. When wallpaper_is_set_auto is on, the list holds the video
     * URL of every database video except the default one, and stays empty when there are none.
     * When it is off, the list holds only the default video wallpaper. The flag itself goes along,
     * so an empty list always arrives together with true.
     */
    public static void OpenAutoWallpaper(Context context) {
        try {
            ArrayList<String> list = new ArrayList<>();
            if (SpHelper.getBoolean("wallpaper_is_set_auto", false)) {
                List<Video> videoList = WallPaperDatabase.getInstance().getVideoDao()
                        .getAllExceptDefault();
                if (videoList != null && videoList.size() > 0) {
                    for (Video video : videoList) {
                        list.add(video.getVideoUrl());
                    }
                }
            } else {
                list.add(VideoWallpaperHelper.getDefaultVideoWallPaper(context));
            }

            Intent i = new Intent();
            i.setAction("com.de.bzwidget.videowallpaper");
            i.putExtra("action", 297);
            i.putStringArrayListExtra("current_wallpaper_list", list);
            i.putExtra("current_auto_wallpaper_type", SpHelper.getBoolean("wallpaper_is_set_auto", false));
            context.sendBroadcast(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends action 290 with the caller's operate code and list, passed through unchanged, plus the
     * stored time type.
     */
    public static void ChangeWallpaper(Context context, int operate, ArrayList<String> list) {
        try {
            Intent i = new Intent();
            i.setAction("com.de.bzwidget.videowallpaper");
            i.putExtra("action", 290);
            i.putExtra("operate", operate);
            i.putExtra("current_wallpaper_time_type", SpHelper.getInt("wallpaper_auto_time_type", 4));
            i.putStringArrayListExtra("current_wallpaper_list", list);
            context.sendBroadcast(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Detects the helper app by its MainActivity component, not by package alone.
     */
    public static boolean hasInstalledHelper() {
        return ActivityHelper.hasActivityComponent("com.bzwallpaper.helper", "com.bzwallpaper.helper.MainActivity");
    }

    public static void installHelper(Activity activity, File file) {
        try {
            Logger.info(TAG, "installHelper");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags, so the read grant is the only flag on this branch.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(activity, "com.dranolin.widget.fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                // Older versions use the raw file Uri. FLAG_ACTIVITY_NEW_TASK is set only on this
                // branch.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivityForResult(intent, 277);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin; the FileProvider Uri is built from fragment.getContext().
     */
    public static void installHelper(Fragment fragment, File file) {
        try {
            Logger.info(TAG, "installHelper");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(fragment.getContext(), "com.dranolin.widget.fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            fragment.startActivityForResult(intent, 277);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void setWallPaperByHelper(Activity activity, String filePath) {
        try {
            DebugLog.log(TAG + " Activity : setWallPaperByHelper : filePath : " + filePath);
            Logger.info("tomas", TAG + " -> setWallPaperByHelper -> videoPath: "  + filePath);
            // Deep link handled by the helper app, which applies the wallpaper itself
            String url;
            // The two branches differ only in the voice value.
            if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                url = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + filePath + "&voice=true" + "&time=" + SpHelper.getInt("wallpaper_auto_time_type", 4);
            } else {
                url = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + filePath + "&voice=false" + "&time=" + SpHelper.getInt("wallpaper_auto_time_type", 4);
            }
            Logger.info("tomas", TAG + " -> setWallPaperByHelper -> schemeUrl: "  + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Launched without a result, whereas the Fragment twin uses request code 278.
            activity.startActivity(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin that builds the same deep link but launches it for a result, with request code
     * 278.
     */
    public static void setWallPaperByHelper(Fragment fragment, String filePath) {
        try {
            DebugLog.log(TAG + " Fragment : setWallPaperByHelper : filePath : " + filePath);
            Logger.info("tomas", TAG + " -> setWallPaperByHelper -> videoPath: "  + filePath);
            String url;
            if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                url = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + filePath + "&voice=true" + "&time=" + SpHelper.getInt("wallpaper_auto_time_type", 4);
            } else {
                url = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + filePath + "&voice=false" + "&time=" + SpHelper.getInt("wallpaper_auto_time_type", 4);
            }
            Logger.info("tomas", TAG + " -> setWallPaperByHelper -> schemeUrl: "  + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            fragment.startActivityForResult(intent, 278);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }



    /**
     * Opens VideoDetailActivity in the com.android.thememanager package with a serializable
     * VideoInfo and extra_apply_flag 1, and the result returns under the caller's requestCode. If
     * that launch throws, setWallpaperForMiuiEx tries a different activity class and VideoInfo
     * type.
     */
    public static void setWallpaperForMiui(Activity activity, int requestCode, String filePath) {
        try {
            Logger.info("tomas", TAG + " -> setWallpaperForMiui");
            DebugLog.log(TAG + " -> setWallpaperForMiui");
            // previewPath and path both point at the same file.
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.previewPath = filePath;
            videoInfo.path = filePath;
            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.detail.video.view.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("extra_apply_flag", 1);
            activity.startActivityForResult(intent, requestCode);
        } catch (Throwable throwable) {
            setWallpaperForMiuiEx(activity, requestCode, filePath);
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin, with the same extras and the same fallback.
     */
    public static void setWallpaperForMiui(Fragment fragment, int requestCode, String filePath) {
        try {
            Logger.info("tomas", TAG + " -> setWallpaperForMiui");
            DebugLog.log(TAG + " -> setWallpaperForMiui");
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.previewPath = filePath;
            videoInfo.path = filePath;
            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.detail.video.view.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("extra_apply_flag", 1);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Throwable throwable) {
            setWallpaperForMiuiEx(fragment, requestCode, filePath);
            throwable.printStackTrace();
        }
    }

    /**
     * Second attempt. It uses the VideoInfo from com.android.thememanager.model, the activity
     * under com.android.thememanager.activity, and a REQUEST_ENTRY_TYPE extra instead of
     * extra_apply_flag. If this also throws, the two-argument overload switches the live wallpaper
     * to that package's service and then sends the path by broadcast.
     */
    public static void setWallpaperForMiuiEx(Activity activity, int requestCode, String filePath) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            com.android.thememanager.model.VideoInfo videoInfo = new com.android.thememanager.model.VideoInfo();
            videoInfo.previewPath = filePath;
            videoInfo.path = filePath;
            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("REQUEST_ENTRY_TYPE", "thememanager");
            activity.startActivityForResult(intent, requestCode);
        } catch (Throwable throwable) {
            setWallpaperForMiuiEx(activity, filePath);
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin of the second attempt.
     */
    public static void setWallpaperForMiuiEx(Fragment fragment, int requestCode, String filePath) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            com.android.thememanager.model.VideoInfo videoInfo = new com.android.thememanager.model.VideoInfo();
            videoInfo.previewPath = filePath;
            videoInfo.path = filePath;
            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("REQUEST_ENTRY_TYPE", "thememanager");
            fragment.startActivityForResult(intent, requestCode);
        } catch (Throwable throwable) {
            setWallpaperForMiuiEx(fragment, filePath);
            throwable.printStackTrace();
        }
    }

    /**
     * Third route: if the com.android.thememanager service is not active, the picker for it is
     * opened. In either case a broadcast of UPDATE_DESKTOP_VIDEO_WALLPAPER with the path is
     * scheduled 500 ms later. The delay does not wait for the user to confirm the picker.
     */
    public static void setWallpaperForMiuiEx(Activity activity, String filePath) {
        try {
            if (!isXiaoMiWallPaperRunning(activity)) {
                setWallpaperForMiuiEx(activity);
            }
            // Give the theme manager's wallpaper time to start before updating its video
            AppExecutors.runOnMainDelayed(() -> {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.UPDATE_DESKTOP_VIDEO_WALLPAPER");
                intent.putExtra("extra_string_video_file_path", filePath);
                // Sent through the Activity captured by the lambda, whereas the Fragment twin uses
                // the application context.
                activity.sendBroadcast(intent);
            }, 500L);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin. The delayed broadcast goes through GlobalApp's context, so it does not need
     * the fragment to still be attached when it fires.
     */
    public static void setWallpaperForMiuiEx(Fragment fragment, String filePath) {
        try {
            if (!isXiaoMiWallPaperRunning(fragment.getContext())) {
                setWallpaperForMiuiEx(fragment);
            }
            AppExecutors.runOnMainDelayed(() -> {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.UPDATE_DESKTOP_VIDEO_WALLPAPER");
                intent.putExtra("extra_string_video_file_path", filePath);
                GlobalApp.getContext().sendBroadcast(intent);
            }, 500L);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Opens the standard live wallpaper picker preselecting the com.android.thememanager package's
     * VideoWallpaperService. It reports with request code 260, the same code the app's own video
     * picker uses, and failures are only printed.
     */
    public static void setWallpaperForMiuiEx(Activity activity) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            ComponentName componentName = new ComponentName("com.android.thememanager", "com.android.thememanager.service.VideoWallpaperService");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            activity.startActivityForResult(intent, 260);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Fragment twin, with the same component and request code 260.
     */
    public static void setWallpaperForMiuiEx(Fragment fragment) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            ComponentName componentName = new ComponentName("com.android.thememanager", "com.android.thememanager.service.VideoWallpaperService");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            fragment.startActivityForResult(intent, 260);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
