/*
 * Hosts the shared VrbtOrderDialog singleton. onCreate sets the layout, starts a HomeKeyWatcher
 * with this activity as the listener, has the dialog build its web view on this activity, and then
 * calls moveToBack. On Android P and later the activity is shown in recents only while it is
 * resumed. onDestroy resets the dialog's state and stops the watcher, and back closes the activity
 * only on a second press within three seconds.
 */
package com.galmevio.client.domain.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.galmevio.client.R;

import home.HomeKeyWatcher;

import app.mobileorder.VrbtOrderDialog;

import app.util2.ActivityHelper;
import app.util2.Logger;

public class MobileVrbtOrderGlobalActivity extends Activity implements HomeKeyWatcher.Listener {

    private HomeKeyWatcher helper;

    public static final String TAG = MobileVrbtOrderGlobalActivity.class.getSimpleName();

    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        // The watcher must exist before startHelper, which does nothing while helper is null.
        initHelper(this);
        startHelper();
        VrbtOrderDialog.getInstance().initWebView(this);
        VrbtOrderDialog.getInstance().moveToBack();
    }


    private void initHelper(Context context) {
        helper = new HomeKeyWatcher(context);
        helper.setListener(this);
    }


    private void startHelper() {
        if (helper != null)
            helper.start();
    }


    private void stopHelper() {
        if (helper != null)
            helper.stop();
    }


    @Override
    protected void onStart() {
        super.onStart();
        Logger.info("neil", TAG + " -> onStart");
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.info("neil", TAG + " -> onResume");
        // Included in recents only while in the foreground; onPause and onStop exclude it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityHelper.setExcludeFromRecents(this, false);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.info("neil", TAG + " -> onPause");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityHelper.setExcludeFromRecents(this, true);
        }
    }


    @Override
    public void onBackPressed() {//简单处理返回
        // A first press, or any press more than 3000 ms after the last recorded one, only records
        // the time. For example, presses at t and t+2000 close the activity, while presses at t
        // and t+4000 only record the time again.
        long currentPressTime = System.currentTimeMillis();
        if (currentPressTime - lastBackPressTime > 3000) {
            lastBackPressTime = currentPressTime;
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onStop() {
        super.onStop();
        Logger.info("neil", TAG + " -> onStop");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityHelper.setExcludeFromRecents(this, true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info("neil", TAG + " -> onDestroy");
        // Resets the shared dialog's state when this host is destroyed, and only then stops the
        // watcher.
        VrbtOrderDialog.getInstance().resetState();
        stopHelper();
    }


    @Override
    public void home() {
        // Home and long-home both go through onHomeKey, so they share one handling point.
        onHomeKey();
    }


    @Override
    public void longHome() {
        onHomeKey();
    }


    @Override
    public void recent() {

    }


    private void onHomeKey() {

    }

}
