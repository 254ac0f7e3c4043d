package app.teltedor;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.xiu.widget.core.wechat.WeChatShowContentView;
import com.android.xiu.widget.core.wechat.WeChatShowExContentView;
import com.android.xiu.widget.core.wechat.WeChatShowLayout;

import app.device.RomUtils;
import app.util2.AppExecutors;
import app.util2.DelayedTaskUtils;
import app.util2.Logger;

import debug.DebugLog;

import mainpage.WindowLayoutUtils;

/**
 * 全屏悬浮窗显示微信皮肤内容，显示期间解除系统键盘锁
 */
public class WeChatLockOverlay {

    private static final String TAG = "d";
    private WindowManager windowManager;
    private WeChatShowLayout layout;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    /**
     * Replaced on every disableKeyguard call, so dismiss re-enables only the lock from the most
     * recent call.
     */
    private KeyguardManager mKeyguardManager = null;
    private KeyguardManager.KeyguardLock mKeyguardLock;

    private boolean hasAddedView = false;
    private boolean hasInited = false;

    /**
     * Holder idiom: the instance is created on first use and is shared by the whole process, so
     * there is only one lock-screen overlay at a time.
     */
    public static WeChatLockOverlay getInstance() {
        return SingletonHolder.get();
    }

    private static class SingletonHolder {
        private static final WeChatLockOverlay INSTANCE = new WeChatLockOverlay();

        static WeChatLockOverlay get() {
            return INSTANCE;
        }
    }

    /**
     * The elapsed time is ignored; reaching the timeout always closes the overlay.
     */
    private void onTimeout(long time) {
        dismiss();
    }

    /**
     * 禁用系统键盘锁
     */
    private void disableKeyguard(Context context) {
        try {
            mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            mKeyguardLock = mKeyguardManager.newKeyguardLock("unLock");
            if (mKeyguardManager.isKeyguardLocked()) {
                Logger.info("dev", "unlock...");
                mKeyguardLock.disableKeyguard(); // 取消系统销屏
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            Logger.info("dev", TAG + "...dismiss");
            DebugLog.log(TAG + " -> dismiss");
            // Cleared first so the next init rebuilds the window params even when no view was
            // attached.
            hasInited = false;
            // The pending timeout is cancelled before the early return, so a scheduled dismiss
            // never outlives a cleared overlay.
            DelayedTaskUtils.cancel();
            // Off the main thread this returns with the view still attached and hasAddedView still
            // true. Call it from the main thread.
            if (!hasAddedView || layout == null || windowManager == null || !AppExecutors.isMainThread()) {
                return;
            }
            hasAddedView = false;
            layoutParams.flags = 0;
            layoutParams.systemUiVisibility = 0;
            layout.stopPlayback();
            windowManager.removeViewImmediate(layout);
            // windowManager is dropped as well, so init must run again before the next show.
            layout = null;
            windowManager = null;
            // Runs whenever a lock object exists, even if disableKeyguard skipped disabling
            // because the device was unlocked.
            if (mKeyguardLock != null) {
                Logger.info("dev", "reenableKeyguard..");
                mKeyguardLock.reenableKeyguard();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean init(Context context) {
        try {
            Logger.info("dev", "init....mHasInited..." + hasInited);
            // Once initialised, later calls keep the first context and params until dismiss resets
            // the flag.
            if (hasInited) {
                return true;
            }
            this.context = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            if (RomUtils.isOppoA77A83OrIn2020()) {
                Logger.info("dev", "init....isSpecialOverlayView...");
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases
                // take the legacy system types.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                }
                layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                layoutParams.alpha = 0.3f;
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            } else {
                Logger.info("dev", "init....normal...");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }

                // On API 28+ the window may extend into the display cutout, so the content covers
                // the notch area.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    WindowLayoutUtils.setLayoutInDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                }

                // NOT_TOUCHABLE, NOT_FOCUSABLE and NOT_TOUCH_MODAL pass all touches and keys to
                // the app underneath. The overlay is display-only.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

                layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;


                layoutParams.format = PixelFormat.RGBA_8888;

                // A fixed alpha of 0.3 keeps the screen beneath visible through the skin.
                layoutParams.alpha = 0.3f;
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;

                layoutParams.x = 0;
                layoutParams.y = 0;

            }
            hasInited = true;
            return true;
        } catch (Throwable e) {
            Logger.warnWithError("dev", TAG + " -> init", e);
        }
        return false;
    }

    /**
     * Precondition: init has succeeded since the last dismiss, otherwise windowManager or context
     * is null.
     */
    public void show(String videoPath) {
        try {
            Logger.info("dev", "show....mHasAddedView..." + hasAddedView);
            DebugLog.log(TAG + " -> show -> hasAddedView : " + hasAddedView);
            if (!hasAddedView) {
                // Set before addView so a repeated call while the view is being attached does
                // nothing.
                hasAddedView = true;
                disableKeyguard(context);
                if (RomUtils.isApiAtMost23()) {
                    layout = new WeChatShowExContentView(context, videoPath);
                } else {
                    layout = new WeChatShowContentView(context, videoPath);
                }
                windowManager.addView(layout, layoutParams);
                // Called again once the window is attached; this replaces the lock object dismiss
                // will re-enable.
                disableKeyguard(context);
                // Auto-dismiss after 50000 ms (50 s) unless dismiss runs earlier.
                DelayedTaskUtils.postDelayed(50000L, this::onTimeout);
            }
        } catch (Throwable e) {
            Logger.warnWithError("dev", TAG + " -> show", e);
            // Any failure tears the overlay down and re-enables the keyguard through dismiss.
            dismiss();
        }
    }


}
