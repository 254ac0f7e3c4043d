package common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: the listener hears when it opens (with its
 * height in pixels) and when it closes.
 */
public class ActivityHelper {

    public interface ActivityListener {
        void onKeyboardChanged(boolean visible, int keyboardHeight);
    }

    public static void register(Activity activity, ActivityListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int hidden = root.getRootView().getHeight() - frame.bottom;
                // A covered strip above a seventh of the screen is the keyboard, not a nav bar.
                boolean nowVisible = hidden > root.getRootView().getHeight() / 7;
                if (nowVisible != visible) {
                    visible = nowVisible;
                    listener.onKeyboardChanged(visible, nowVisible ? hidden : 0);
                }
            }
        });
    }
}
