package app.teltedor;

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

import prefs.SpHelper;

import app.device.RomUtils;
import app.util2.Logger;

import debug.DebugLog;

import mainpage.WindowLayoutUtils;

/**
 * 全屏悬浮窗显示微信/QQ皮肤内容
 */
public class WeChatSkinOverlay {

    private static final String TAG = "e";
    private WindowManager windowManager;
    private WeChatShowLayout layout;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    private boolean hasInited = false;
    private boolean hasAddedView = false;

    /**
     * Process-wide single instance, created lazily by the holder class.
     */
    public static WeChatSkinOverlay getInstance() {
        return SingletonHolder.get();
    }

    private static class SingletonHolder {
        private static final WeChatSkinOverlay INSTANCE = new WeChatSkinOverlay();

        static WeChatSkinOverlay get() {
            return INSTANCE;
        }
    }

    public void dismiss() {
        try {
            Logger.info("dev", TAG + "...dismiss");
            DebugLog.log(TAG + " -> dismiss");
            // Reset even when nothing is attached, so a later init can switch between WeChat and
            // QQ transparency.
            hasInited = false;
            // Unlike the lock variant, this does not check the thread and does not touch the
            // keyguard or any timeout.
            if (!hasAddedView || layout == null || windowManager == null) {
                return;
            }
            hasAddedView = false;
            layoutParams.flags = 0;
            layoutParams.systemUiVisibility = 0;
            layout.stopPlayback();
            windowManager.removeViewImmediate(layout);
            layout = null;
            windowManager = null;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * iswechat only takes effect on a fresh init. To switch apps, dismiss first, because an
     * initialised instance returns early.
     */
    public boolean init(Context context,boolean iswechat) {
        try {
            Logger.info("dev", "init....mHasInited..." + hasInited);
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                }
                layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                // The stored value is a percentage: the default 40 gives alpha 0.4, and 100 gives
                // 1.0.
                if(iswechat){
                    layoutParams.alpha = 0.01f * SpHelper.getInt("data_wechat_transparency", 40);
                }else {
                    layoutParams.alpha = 0.01f * SpHelper.getInt("data_qq_transparency", 40);
                }
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            } else {
                Logger.info("dev", "init....normal...");
                // From API 26, overlays need TYPE_APPLICATION_OVERLAY; older releases take the
                // legacy system types.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }

                // On API 28+ the window may extend into the display cutout.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    WindowLayoutUtils.setLayoutInDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                }

                // The touch and focus flags send all input to the app underneath; this window only
                // draws.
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
                if(iswechat){
                    layoutParams.alpha = 0.01f * SpHelper.getInt("data_wechat_transparency", 40);
                }else {
                    layoutParams.alpha = 0.01f * SpHelper.getInt("data_qq_transparency", 40);
                }
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // Orientation follows the activity behind the overlay rather than being fixed.
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;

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
     * Requires a successful init since the last dismiss, otherwise windowManager or context is
     * null. There is no automatic timeout here.
     */
    public void show(String videoPath) {
        try {
            Logger.info("dev", "show....mHasAddedView..." + hasAddedView);
            DebugLog.log(TAG + " -> show -> hasAddedView : " + hasAddedView);
            if (!hasAddedView) {
                // Set before addView so duplicate calls are ignored while a view is attached.
                hasAddedView = true;
                if (RomUtils.isApiAtMost23()) {
                    layout = new WeChatShowExContentView(context, videoPath);
                } else {
                    layout = new WeChatShowContentView(context, videoPath);
                }
                windowManager.addView(layout, layoutParams);
            }
        } catch (Throwable e) {
            Logger.warnWithError("dev", TAG + " -> show", e);
            dismiss();
        }
    }
}
