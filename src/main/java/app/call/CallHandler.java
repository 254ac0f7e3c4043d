package app.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.view.KeyEvent;

/**
 * Answers or ends the ringing call from the call show screen. Needs the answer-calls permission;
 * without it the system refuses and nothing happens.
 */
public class CallHandler {

    private final Context context;

    public CallHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressLint("MissingPermission")
    public void answerCall() {
        try {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && telecom != null) {
                telecom.acceptRingingCall();
            } else {
                pressHeadsetHook();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the ringing or active call.
     */
    @SuppressLint("MissingPermission")
    public void endCall2() {
        try {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && telecom != null) {
                telecom.endCall();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Older systems answer a ringing call on the headset button.
     */
    private void pressHeadsetHook() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
            audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        }
    }
}
