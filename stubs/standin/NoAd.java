// Not a library: shared by the ad SDK stand-ins in stubs/ (com.bytedance.sdk.openadsdk, com.kwad.sdk,
// com.baidu.mobads.sdk.api, com.beizi.fusion, com.qq.e). No ad network is reachable here, so every
// load answers "no ad" through the listener's failure callback, on the main thread after the load
// call has returned, as the SDKs answer. No ad ever shows and no reward is ever granted.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoAd {

    public static final int CODE = 20001;
    public static final String MESSAGE = "no ad";

    /**
     * Test hook, set only by a test's own call: while set, each load hands its listener here
     * instead of answering "no ad", so the test can answer it otherwise.
     */
    public static volatile Consumer<Object> testAnswer;

    private NoAd() {
    }

    public static void answer(Object listener, Runnable noAd) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Consumer<Object> test = testAnswer;
            if (test != null) {
                test.accept(listener);
            } else {
                noAd.run();
            }
        });
    }
}
