package ee;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Takes the place of a toast's own handler: messages still go to that handler, but a toast whose
 * window token is already gone (BadTokenException on Android 7.1) is dropped instead of crashing.
 */
public class SafeHandler extends Handler {

    private final Handler wrapped;

    public SafeHandler(Handler wrapped) {
        super(wrapped.getLooper());
        this.wrapped = wrapped;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        wrapped.handleMessage(msg);
    }
}
