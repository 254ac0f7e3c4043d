/*
 * Converts between dp, sp and pixels and reports screen dimensions, using the GlobalApp instance
 * when no context is given. Two results are cached in static fields for the life of the process.
 * One is whether the real display aspect ratio makes this a long screen. The other is the real
 * display size for each orientation. getScreenHeight uses the real height on long screens and the
 * display-metrics height otherwise.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xiu.widget.app.GlobalApp;

public class ScreenUtils {
    /**
     * Set before the measurement, so the first call's outcome is what every later call returns.
     * That includes false when no WindowManager was available.
     */
    private volatile static boolean initialized;

    private volatile static boolean isLongScreen;

    @NonNull
    private volatile static Point[] cachedRealSizes = new Point[2];

    /**
     * dip转为PX
     */
    public static int dpToPx(float dip) {
        if (dip <= 0) {
            return 0;
        }
        float density = GlobalApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 获取屏幕的高度, 兼容长屏幕机型(如:18:9等)
     */
    public static int getScreenHeight(@Nullable Context context) {
        if (!isLongScreen()) {
            return getDisplayHeight(context);
        }
        return getRealScreenHeight(context);
    }

    /**
     * 通过{@link android.content.res.Resources#getDisplayMetrics()}获取的屏幕高度
     */
    public static int getDisplayHeight(@Nullable Context context) {
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return dm.heightPixels;
        }
        return 0;
    }

    /**
     * {@link Display#getRealSize(Point)}
     */
    public static int getRealScreenHeight(@Nullable Context context) {
        int orientation = context != null ? context.getResources().getConfiguration().orientation :
                GlobalApp.getInstance().getResources().getConfiguration().orientation;
        int orientationHashCode = orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
        if (cachedRealSizes[orientationHashCode] == null) {
            WindowManager wm;
            if (context != null) {
                wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            } else {
                wm = (WindowManager) GlobalApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
            }
            if (wm == null) {
                return getDisplayHeight(context);
            }
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            cachedRealSizes[orientationHashCode] = point;
        }
        return cachedRealSizes[orientationHashCode].y;
    }

    public static int getMetricsHeight() {
        // 1920 is returned only when a RuntimeException occurs while reading the display.
        int height = 1920;// 默认高度为 1920
        try {
            DisplayMetrics dm = new DisplayMetrics();

            WindowManager wm = (WindowManager) GlobalApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            height = dm.heightPixels;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return height;
    }

    public static int getMetricsWidth() {
        // Unlike getMetricsHeight, there is no fallback here, so any failure propagates.
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager wm = (WindowManager) GlobalApp.getInstance().getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        display.getMetrics(dm);

        return dm.widthPixels;
    }

    /**
     * 判断是否为长屏幕(长宽比不小于1.97).
     */
    public static boolean isLongScreen() {
        if (initialized) return isLongScreen;
        initialized = true;
        isLongScreen = false;
        final WindowManager wm = (WindowManager) GlobalApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return false;
        final Display display = wm.getDefaultDisplay();
        final Point point = new Point();
        display.getRealSize(point);
        int width = point.x;
        int height = point.y;
        int shortSide;
        int longSide;
        if (width < height) {
            shortSide = width;
            longSide = height;
        } else {
            shortSide = height;
            longSide = width;
        }
        // A 1080 by 2160 display gives 2.0 and counts as long. A 1080 by 1920 display gives about
        // 1.78 and does not.
        float deviceRatio = longSide / (float) shortSide;
        if (deviceRatio >= 1.97f) {
            isLongScreen = true;
        }
        return isLongScreen;
    }

    /**
     * PX转换为dip
     */
    public static int pxToDp(float px) {
        if (px <= 0) {
            return 0;
        }
        final float scale = GlobalApp.getInstance().getResources().getDisplayMetrics().density;
        // Rounds to the nearest value the same way: 28 px at density 2.75 is about 10.18, which
        // becomes 10.
        return (int) (px / scale + 0.5f);
    }

    public static float spToPx(float sp) {
        if (sp <= 0) {
            return 0;
        }
        final float scaledDensity = GlobalApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity follows the user's font scale, and the result is returned as an unrounded
        // float.
        return sp * scaledDensity;
    }
}
