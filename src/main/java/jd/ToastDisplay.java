package jd;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.xiu.widget.app.GlobalApp;

/**
 * Shows short text toasts from any thread. The toast is posted to the main thread, so a gravity
 * set right after show already applies to it; 0 keeps the system's placement.
 */
public final class ToastDisplay {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile int gravity;

    private ToastDisplay() {
    }

    public static void show(CharSequence text) {
        MAIN.post(() -> {
            Toast toast = Toast.makeText(GlobalApp.getContext(), text, Toast.LENGTH_SHORT);
            if (gravity != 0) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        });
    }

    public static void setGravity(int gravity) {
        ToastDisplay.gravity = gravity;
    }
}
