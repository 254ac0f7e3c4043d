/*
 * Holds splash ad state in a lazily created process-wide singleton: a softly held CSJSplashAd, its
 * View and a shown flag. reset clears the ad and view references but leaves shown as it is.
 */
package splash;

import android.view.View;

import app.util2.ScreenUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdManager {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile SplashAdManager instance;
    /**
     * A SoftReference lets the garbage collector clear the ad under memory pressure, so its get
     * may return null.
     */
    private SoftReference<CSJSplashAd> splashAdRef;
    private View adView;
    private int[] location = new int[2];
    private boolean shown = false;
    private int marginPx = ScreenUtils.dpToPx(16.0F);
    private int heightPx = ScreenUtils.dpToPx(100.0F);
    private int tickInterval = 1;
    private int durationMs = 300;

    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                // Checked again inside the lock so two threads racing past the outer check create
                // only one instance.
                if (instance == null) instance = new SplashAdManager();
            }
        }
        return instance;
    }

    private SplashAdManager() {
    }

    public void reset() {
        splashAdRef = null;
        adView = null;
    }

    public boolean isShown() {
        return shown;
    }

}
