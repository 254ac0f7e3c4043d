/*
 * Keeps the active and held telecom Call in shared static fields and moves between them. swapCalls
 * holds one call, unholds the other and swaps the fields, while resumeHeldCall promotes the held
 * call.
 */
package app.incall;

import android.os.Build;
import android.telecom.Call;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CallSwapper {
    public static Call activeCall;
    public static Call heldCall;

    public static void swapCalls() {
        if (activeCall != null && heldCall != null) {
            Call oldActiveCall = activeCall;
            oldActiveCall.hold();
            heldCall.unhold();
            activeCall = heldCall;
            heldCall = oldActiveCall;
        }
    }

    public static void resumeHeldCall() {
        // Nothing happens unless an active call is recorded, even when a held call exists.
        if (activeCall != null) {
            // Resume the held call
            activeCall = null;
            if (heldCall != null) {
                activeCall = heldCall;
                heldCall.unhold();
            }
        }
    }
}
