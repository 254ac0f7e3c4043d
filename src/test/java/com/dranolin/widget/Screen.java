package com.dranolin.widget;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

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

    /** Runs the main thread on by a second, lays the window out and draws a frame, which moves a pager's scroll on to the page selected. */
    public static void layOutAndDraw(View window) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(window);
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Whether the view shows with some part of it inside the window. */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty();
    }

    /** Whether the view is on screen, above the list, which begins in the screen's upper half. */
    public static boolean above(View view, View list) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        return onScreen(view) && at[1] + view.getHeight() <= listAt[1] && listAt[1] < list.getRootView().getHeight() / 2;
    }

    /** The first list in the view's tree, depth first, or null. */
    public static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
