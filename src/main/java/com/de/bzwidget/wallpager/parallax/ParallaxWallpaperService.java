/*
 * Live wallpaper service whose engine hands GL drawing to a GLViewRenderer and forwards
 * visibility, page-offset, touch and release events to it. mRenderer is set only in onCreate, and
 * only when the device's reported GL ES version passes the check there, so every forwarding method
 * tests it for null. A receiver registered in the engine's constructor and unregistered in
 * onDestroy listens for the com.de.bzwidget.videowallpaper action and restarts the renderer with
 * the wallpaper id stored in preferences.
 */
package com.de.bzwidget.wallpager.parallax;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import debug.DebugLog;

import prefs.SpHelper;

import app.util2.Logger;

public class ParallaxWallpaperService extends BaseGLWallpaperService {
    private static final String TAG = "ParallaxWallpaperService";

    /**
     * Package-level access to TAG, used by the engine and receiver log lines.
     */
    static String getTag() {
        return TAG;
    }

    public Engine onCreateEngine() {
        return new GLEngine();
    }

    class GLEngine extends BaseGLEngine {
        private BroadcastReceiver mReceiver = new WallPaperBroadCastReceiver();
        GLViewRenderer mRenderer;
        /**
         * The last wallpaper id read from preferences; it stays 0 until a matching broadcast
         * arrives.
         */
        int mResId = 0;

        // Restarts the renderer with the stored wallpaper id when action 259 is broadcast
        class WallPaperBroadCastReceiver extends BroadcastReceiver {
            WallPaperBroadCastReceiver() {
            }

            public void onReceive(Context context, Intent intent) {
                // A null intent, or one without the extra, leaves action at -1, which never
                // matches.
                int action = -1;
                if (intent != null) {
                    action = intent.getIntExtra("action", -1);
                }
                Logger.info(ParallaxWallpaperService.getTag(), " -> PanoramaEngine -> onReceive -> action: " + action);
                DebugLog.log(ParallaxWallpaperService.getTag() + " -> PanoramaEngine -> onReceive -> action: " + action);
                if (action == 259 && mRenderer != null) {
                    mResId = SpHelper.getInt("sp_4d_wallpaper_id", 0);
                    mRenderer.start(mResId);
                }
            }
        }

        public GLEngine() {
            super();
            try {
                // Keeps onOffsetsChanged calls arriving so the renderer receives page offsets.
                setOffsetNotificationsEnabled(true);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.de.bzwidget.videowallpaper");
                registerReceiver(mReceiver, intentFilter);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // When the version check fails, no renderer is created or installed and mRenderer
            // stays null.
            if (((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 131072) {
                mRenderer = new GLViewRenderer(mContext, false);
                setEGLContextClientVersion(2);
                setPreserveEGLContextOnPause(true);
                setRenderer(mRenderer);
            }
        }

        public void onDestroy() {
            try {
                Logger.info("alex", ParallaxWallpaperService.getTag() + " service -> destroy");
                DebugLog.log(ParallaxWallpaperService.getTag() + " service -> destroy");
                // If unregisterReceiver throws, control jumps to the catch below and
                // super.onDestroy is skipped.
                if (mReceiver != null) {
                    unregisterReceiver(mReceiver);
                }
                super.onDestroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public void onHide() {
            super.onHide();
            if (mRenderer != null) {
                // Visibility drives the renderer: hiding calls unRegister here, and showing calls
                // register in onShow.
                mRenderer.unRegister();
            }
        }

        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            if (mRenderer != null) {
                mRenderer.offSetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        public void onRelease() {
            Logger.info("alex", ParallaxWallpaperService.getTag() + " -> onRelease");
            // The renderer is released before the base class runs its own release.
            if (mRenderer != null) {
                mRenderer.release();
            }
            super.onRelease();
        }

        public void onShow() {
            super.onShow();
            if (mRenderer != null) {
                mRenderer.register();
            }
        }

        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            if (mRenderer != null) {
                mRenderer.onTouchEvent(motionEvent);
            }
        }
    }
}
