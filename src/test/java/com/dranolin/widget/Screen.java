package com.dranolin.widget;

import android.util.DisplayMetrics;
import android.view.View;

/** The device's screen, for tests that read where views stand. */
public final class Screen {

    private Screen() {
    }

    /** Measures and lays the window (a decor or other root view) out at the full size of the screen. */
    public static void layOut(View window) {
        DisplayMetrics metrics = window.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
