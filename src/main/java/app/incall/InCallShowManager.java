/*
 * Shows a full-screen overlay window with the caller's number and name above the lock screen, and
 * removes it again. init must succeed first: it captures the Context, gets the WindowManager and
 * builds the one LayoutParams that show reuses. show builds a fresh content view for each call,
 * adds it to the window and disables the keyguard around that add. dismiss re-enables the
 * keyguard, resets the view's player, removes the view and clears initialized, so init must run
 * again before the next show. A lazily loaded holder class keeps the single shared instance.
 */
package app.incall;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.xiu.widget.core.phone.InCallShowContentView;
import com.android.xiu.widget.core.phone.InCallShowExContentView;
import com.android.xiu.widget.core.phone.InCallShowLayout;

import debug.DebugLog;
import app.device.RomUtils;
import app.util2.Logger;
import app.util2.StringUtils;
import mainpage.WindowLayoutUtils;

public class InCallShowManager {
    private static final String TAG = "d0";
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private InCallShowLayout layout;
    /**
     * While true, show returns at once without adding another view; dismiss clears it when it
     * removes the view.
     */
    private boolean shown;
    /**
     * Cleared by dismiss, so the next init rebuilds the layout params that dismiss zeroed.
     */
    private boolean initialized;
    private Context context;
    /**
     * Created by unlockKeyguard on first use and kept, so dismiss re-enables the same lock that
     * was disabled.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Returns the one shared instance, built the first time the holder class is touched.
     */
    public static InCallShowManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Uses the legacy KeyguardLock API. It is skipped when RomUtils.isFuntouchOs and both version
     * checks against 9.0 and 12.0 return true. Errors are printed and swallowed so that show
     * carries on.
     */
    private void unlockKeyguard(Context context) {
        try {
            if (RomUtils.isFuntouchOs()
                    && StringUtils.isVersionGreater("9.0")
                    && StringUtils.isVersionLower("12.0")) {
                return;
            }
            if (keyguardLock == null) {
                KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                keyguardLock = km.newKeyguardLock("unLock");
            }
            keyguardLock.disableKeyguard();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Can run when nothing is shown: it still re-enables the keyguard and clears initialized, then
     * returns before touching the window.
     */
    public void dismiss() {
        try {
            DebugLog.log(TAG + " -> dismiss");
            initialized = false;
            if (keyguardLock != null) {
                // The field is cleared before reenableKeyguard, so a throw from that call leaves
                // no stale lock for a later dismiss.
                KeyguardManager.KeyguardLock kl = keyguardLock;
                keyguardLock = null;
                kl.reenableKeyguard();
            }
            if (!shown || layout == null) {
                return;
            }
            shown = false;
            // Zeroing flags and systemUiVisibility on the shared params object is why init has to
            // rebuild them before the next show.
            layoutParams.flags = 0;
            layoutParams.systemUiVisibility = 0;
            layout.resetPlayer();
            // removeViewImmediate detaches synchronously, so the view is gone from the window when
            // dismiss returns.
            windowManager.removeViewImmediate(layout);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when already initialized or once setup completes. Any exception is logged and
     * yields false, with initialized left false.
     */
    public boolean init(Context context) {
        try {
            DebugLog.log(TAG + " -> init : " + initialized);
            if (initialized) {
                return true;
            }
            this.context = context;
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.layoutParams = new WindowManager.LayoutParams();
            // Devices matched by RomUtils.isOppoA77A83OrIn2020 get a smaller flag set, top-center
            // gravity and no system UI changes. They use the error window type below Android O and
            // the overlay type from O on.
            if (RomUtils.isOppoA77A83OrIn2020()) {
                layoutParams.flags =
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }
            } else {
                // Window type by API level: TYPE_APPLICATION_OVERLAY from O (26),
                // TYPE_SYSTEM_ALERT on 23 to 25, and TYPE_PHONE below 23. For example, API 24
                // takes the middle branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                // From P on, the window may extend into the display cutout on the short edges, so
                // the overlay also covers that area.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowLayoutUtils.setLayoutInDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                }
                // Immersive full-screen flags hide the status and navigation bars while the
                // overlay is up.
                layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                layoutParams.flags =
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                // On O and later, the flag set is replaced by the same flags plus
                // FLAG_NOT_TOUCH_MODAL, which lets touches outside the window reach the windows
                // behind it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.flags =
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                }
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // NOSENSOR keeps the overlay from rotating with the device.
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
                layoutParams.x = 0;
                layoutParams.y = 0;
            }
            initialized = true;
            return true;
        } catch (Throwable e) {
            Logger.warnWithError("dev", TAG + " -> init", e);
            DebugLog.log(TAG + " -> init -> ex : " + e.getMessage());
        }
        return false;
    }

    /**
     * Relies on context, windowManager and layoutParams set by a successful init.
     */
    public void show(String phoneNumber, String contactName) {
        try {
            DebugLog.log(TAG + " -> show : " + shown);
            if (shown) {
                return;
            }
            // Set before any work, so a repeated call cannot add a second view while this one is
            // being added.
            shown = true;
            // The keyguard is disabled both before and after addView, and both calls reuse the
            // same KeyguardLock.
            unlockKeyguard(context);
            // When RomUtils.isApiAtMost23 is true, InCallShowExContentView is used; otherwise
            // InCallShowContentView is used. Each show builds a new view carrying this call's
            // number and name.
            if (RomUtils.isApiAtMost23()) {
                layout = new InCallShowExContentView(context, phoneNumber, contactName);
            } else {
                layout = new InCallShowContentView(context, phoneNumber, contactName);
            }
            windowManager.addView(layout, layoutParams);
            unlockKeyguard(context);
        } catch (Throwable e) {
            Logger.warnWithError("dev", TAG + " -> show", e);
            DebugLog.log(TAG + " -> show -> ex : " + e.getMessage());
            // On failure, dismiss re-enables the keyguard and removes the view if one was added.
            dismiss();
        }
    }

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE once, on first access, with no
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final InCallShowManager INSTANCE = new InCallShowManager();

        static InCallShowManager getInstance() {
            return INSTANCE;
        }
    }
}
