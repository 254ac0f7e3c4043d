/*
 * Static readers that ignore the options they are given and return fixed values: 0 for both
 * margins and both offsets, and Gravity.CENTER for gravity.
 */
package app.toast;

import android.view.Gravity;
import android.view.View;

public final class ToastSettings<V extends View> {

    public static float readHorizontalMargin(ToastOptions<?> options) {
        return 0;
    }

    public static float readVerticalMargin(ToastOptions<?> options) {
        return 0;
    }

    public static int readXOffset(ToastOptions<?> options) {
        return 0;
    }

    public static int readYOffset(ToastOptions<?> options) {
        return 0;
    }

    public static int readGravity(ToastOptions<?> options) {
        return Gravity.CENTER;
    }
}
