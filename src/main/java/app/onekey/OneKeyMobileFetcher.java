package app.onekey;

import android.app.Activity;

import app.callback.ResultCallback;
import app.util2.PrefsStore;

/**
 * One-key login: gets the user's mobile number from the carrier. The app carries no carrier
 * login SDK, so the login page can never be shown; start() reports that (code 31, "show failed")
 * and the caller falls back to the SMS code login.
 */
public final class OneKeyMobileFetcher {

    private static final OneKeyMobileFetcher INSTANCE = new OneKeyMobileFetcher();

    private OneKeyMobileFetcher() {
    }

    public static OneKeyMobileFetcher getInstance() {
        return INSTANCE;
    }

    /**
     * Reports to the callback with the step code and {result code, message, mobile}.
     */
    public void start(Activity activity, ResultCallback<Integer, String> callback) {
        callback.onCallBack(31, "-1", "一键登录不可用", "");
    }

    /**
     * Forgets the number kept for a later order, e.g. when the user logs out.
     */
    public void clearMobile() {
        PrefsStore.getInstance().remove("temp_mobile");
    }
}
