/*
 * Manages a single process-wide overlay window that plays content from a URL at the bottom of the
 * screen, above other apps. init must come before show: it fetches the WindowManager and builds
 * the LayoutParams once. show then creates the content view and adds it with those params. dismiss
 * stops playback, removes the view and clears the init flag so the next init rebuilds everything.
 * The hasInited and hasAddedView flags carry this state between calls.
 */
package wechat;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.android.xiu.widget.core.wechat.WeChatShowContentView;
import com.android.xiu.widget.core.wechat.WeChatShowExContentView;
import com.android.xiu.widget.core.wechat.WeChatShowLayout;

import debug.DebugLog;

import app.device.RomUtils;

import mainpage.WindowLayoutUtils;

import app.util2.Logger;
import app.util2.ScreenUtils;

public class WeChatBottomOverlay {
    private static final String TAG = "a";

    private Context context;
    private boolean hasInited;
    private WindowManager windowManager;
    private LayoutParams layoutParams;

    /**
     * Set by show before it adds the view and cleared by dismiss when it removes it; while set,
     * show does nothing, so at most one view is added.
     */
    private boolean hasAddedView;
    private WeChatShowLayout contentView;

    public static WeChatBottomOverlay getInstance() {
        return SingletonHolder.getInstance();
    }


    public void dismiss() {
        try {
            Logger.info("neil", TAG + "...dismiss");
            DebugLog.log(TAG + " -> dismiss");

            // Cleared even when no view is attached, so an init after dismiss always rebuilds the
            // window parameters.
            hasInited = false;

            if (hasAddedView && contentView != null && windowManager != null) {
                hasAddedView = false;
                LayoutParams wl = layoutParams;
                // Flags and UI visibility are zeroed on the shared params object, and
                // windowManager is dropped so the next init fetches it again.
                wl.flags = 0;
                wl.systemUiVisibility = 0;
                contentView.stopPlayback();
                windowManager.removeViewImmediate(contentView);
                contentView = null;
                windowManager = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public boolean init(Context context, boolean isAr) {
        try {
            Logger.info("neil", TAG + " -> init....mHasInited..." + hasInited);
            // A repeated init returns at once and keeps the earlier context and params, even if a
            // different context is passed.
            if (hasInited) {
                return true;
            }
            this.context = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new LayoutParams();

            if (RomUtils.isOppoA77A83OrIn2020()) {
                Logger.info("neil", TAG + " -> init....isSpecialOverlayView...");
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.MATCH_PARENT;

                layoutParams.gravity = Gravity.BOTTOM;
                // Before Android O the system-error window type is used; from O, apps may only add
                // overlays as TYPE_APPLICATION_OVERLAY.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    layoutParams.type = LayoutParams.TYPE_SYSTEM_ERROR;
                } else {
                    layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
                }

                layoutParams.flags = LayoutParams.FLAG_SHOW_WHEN_LOCKED | LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                layoutParams.alpha = 0.4f;
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;

            } else {
                Logger.info("neil", TAG + " -> init....normal...");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    layoutParams.type = LayoutParams.TYPE_PHONE;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowLayoutUtils.setLayoutInDisplayCutoutMode(layoutParams, 1);
                }

                layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;

                // The not-focusable, not-touchable and not-touch-modal flags let key and touch
                // input pass to windows below. The remaining flags keep the screen on and show the
                // overlay over the lock screen.
                layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE
                        | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_KEEP_SCREEN_ON
                        | LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | LayoutParams.FLAG_TURN_SCREEN_ON | LayoutParams.FLAG_DISMISS_KEYGUARD
                        | LayoutParams.FLAG_HARDWARE_ACCELERATED;
                layoutParams.format = PixelFormat.RGBA_8888;

                // 半透明蒙板
                layoutParams.alpha = 0.4f;

                layoutParams.gravity = Gravity.BOTTOM;

                layoutParams.width = LayoutParams.MATCH_PARENT;
                // Unlike the full-screen special branch, this branch gives the window a fixed
                // height of 285 dp anchored to the bottom edge.
                layoutParams.height = ScreenUtils.dpToPx(285f);
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;

                layoutParams.x = 0;
                layoutParams.y = 0;
            }
            hasInited = true;

        } catch (Throwable t) {
            // On failure hasInited stays false, so a later init retries from scratch.
            Logger.warnWithError("neil", TAG + " -> init", t);
            return false;
        }

        return true;
    }

    public void show(String url) {
        try {
            Logger.info("neil", TAG + " show....mHasAddedView..." + hasAddedView);
            DebugLog.log(TAG + " -> show -> hasAddedView : " + hasAddedView);
            // The view class depends on RomUtils.isApiAtMost23(): the Ex variant when it is true,
            // the standard one otherwise.
            if (!hasAddedView) {
                hasAddedView = true;
                if (RomUtils.isApiAtMost23()) {
                    contentView = new WeChatShowExContentView(context, url);
                } else {
                    contentView = new WeChatShowContentView(context, url);
                }
                // Relies on the windowManager and layoutParams from init; without a prior init
                // this throws, and the catch turns that into a dismiss.
                windowManager.addView(contentView, layoutParams);
                Logger.info("neil", TAG + " show....addView");
            }

        } catch (Throwable t) {
            Logger.warnWithError("neil", TAG + " -> show", t);
            dismiss();
        }
    }

    private static class SingletonHolder {
        /**
         * The JVM initializes the holder class on the first getInstance call, which creates the
         * instance lazily and only once.
         */
        private static final WeChatBottomOverlay INSTANCE = new WeChatBottomOverlay();

        static WeChatBottomOverlay getInstance() {
            return INSTANCE;
        }
    }
}
