/*
 * Opens the login screen from an activity, handing it the callbacks and data of the flow that
 * asked for it. The four-argument constructor serves a ring-item flow, and the three-argument one
 * serves a plain login flow with a source value. show passes along whatever the chosen constructor
 * set, leaving the other callbacks null and loginFrom at 0.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.ring.entity.RingItem;
import com.galmevio.client.ui.activity.UserLoginActivity;

import app.util2.Logger;

import common.ClickGuard;

import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import com.dranolin.widget.R;

public class LoginLauncher {
    private String tag = LoginLauncher.class.getSimpleName();
    private Activity activity;
    private RingItem ringItem;
    private ResultCallback<Integer, RingItem> ringCallback;
    private RefreshCallback<Integer, Integer, RingItem> resultCallback;
    private ResultCallback<Integer, String> loginCallback;
    private int loginFrom;

    public LoginLauncher(Activity activity, RingItem ringItem, ResultCallback ringCallback, RefreshCallback<Integer, Integer, RingItem> resultCallback) {
        this.activity = activity;
        this.ringItem = ringItem;
        this.ringCallback = ringCallback;
        this.resultCallback = resultCallback;
    }

    /**
     * Returns without launching when ClickGuard rejects the call. Callbacks are handed over
     * through static methods on UserLoginActivity rather than the intent; only the source and the
     * ring item travel as extras. Any error while starting is printed and dropped.
     */
    public void show() {
        try {
            Logger.info("jdoe", " -> show");
            if (!ClickGuard.isAllowed(300)) {
                return;
            }

            UserLoginActivity.setRingItemCallback(this.ringCallback);
            UserLoginActivity.setStringCallback(this.loginCallback);
            UserLoginActivity.setLoginCallback(this.resultCallback);
            Intent intent = new Intent(this.activity, UserLoginActivity.class);
            intent.putExtra("login_from", this.loginFrom);
            Bundle bundle = new Bundle();
            // ringItem is null when the login-flow constructor was used, so the extra is then
            // null.
            bundle.putSerializable("ring_item", this.ringItem);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public LoginLauncher(Activity activity, ResultCallback loginCallback, int loginFrom) {
        this.activity = activity;
        this.loginCallback = loginCallback;
        this.loginFrom = loginFrom;
    }

}
