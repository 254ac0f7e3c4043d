package com.android.xiu.widget.core.keeplive;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.charge.ChargeVideoActivity;
import com.android.xiu.widget.app.lockscreen.LockScreenActivity;

import app.util2.VideoWallpaperHelper;
import utils.FileUtil;

/**
 * The long-running service behind the settings that act while the app is closed: it shows the
 * video lock screen when the screen goes off and the charging video when power is connected, and
 * stays alive for the chat skins. It reads what is set from the stored paths, again on each
 * reload.
 */
public class MainService extends Service {
    private static final String ACTION_RELOAD = "com.android.xiu.widget.keeplive.RELOAD";
    private static final String ACTION_CHECK_SKIN = "com.android.xiu.widget.keeplive.CHECK_SKIN";
    private static final String ACTION_STOP_IF_IDLE = "com.android.xiu.widget.keeplive.STOP_IF_IDLE";

    private String lockScreenPath;
    private String chargeVideoPath;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Read again: a set elsewhere (an image lock screen, a removed one) may not have asked for a reload.
            loadConfig();
            if (Intent.ACTION_SCREEN_OFF.equals(action) && !TextUtils.isEmpty(lockScreenPath)) {
                LockScreenActivity.start(context, lockScreenPath, true);
            } else if (Intent.ACTION_POWER_CONNECTED.equals(action) && !TextUtils.isEmpty(chargeVideoPath)) {
                ChargeVideoActivity.start(context, chargeVideoPath);
            }
        }
    };

    /** Starts the service (or has it reload) with the settings as they are stored now. */
    public static void enableAndStart() {
        send(GlobalApp.getContext(), ACTION_RELOAD);
    }

    public static void reloadConfig() {
        send(GlobalApp.getContext(), ACTION_RELOAD);
    }

    public static void notifyLockScreenChanged() {
        send(GlobalApp.getContext(), ACTION_RELOAD);
    }

    public static void refreshLockScreen() {
        send(GlobalApp.getContext(), ACTION_RELOAD);
    }

    /** Keeps the service running while a chat skin is set. */
    public static void startCheckSkinService(Context context) {
        send(context, ACTION_CHECK_SKIN);
    }

    /** Stops the service when nothing it serves is set any more. */
    public static void stopCheckSkinServiceIfIdle(Context context) {
        send(context, ACTION_STOP_IF_IDLE);
    }

    private static void send(Context context, String action) {
        try {
            context.startService(new Intent(context, MainService.class).setAction(action));
        } catch (Throwable e) {
            // not allowed from the background on newer systems; the next start from the app reloads
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadConfig();
        if (intent != null && ACTION_STOP_IF_IDLE.equals(intent.getAction()) && isIdle()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    private void loadConfig() {
        String lockPath = VideoWallpaperHelper.getLockScreenVideoPath();
        lockScreenPath = VideoWallpaperHelper.getLockScreenVideoList().isEmpty() ? null : lockPath;
        chargeVideoPath = FileUtil.currentChargeVideoPath(this);
    }

    private boolean isIdle() {
        return TextUtils.isEmpty(lockScreenPath) && TextUtils.isEmpty(chargeVideoPath)
                && TextUtils.isEmpty(FileUtil.currentWeChatSkinPath(this))
                && TextUtils.isEmpty(FileUtil.currentQqSkinPath(this));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
