/*
 * Ties a ToastBuilder window to one activity's lifecycle. It dismisses the window when that
 * activity pauses while finishing, and destroys the builder when the activity is destroyed.
 * ToastBuilder calls register when shown and unregister when dismissed.
 */
package app.popup;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

final class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private Activity activity;
    private ToastBuilder<?> popup;

    ActivityLifecycleHelper(ToastBuilder<?> popup, Activity activity) {
        this.activity = activity;
        this.popup = popup;
    }

    void register() {
        if (activity == null) {
            return;
        }

        // From Android 10 the callbacks can be registered on the activity itself; earlier versions
        // only offer the application-wide registration, which reports every activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    void unregister() {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check matters on older versions, where callbacks for all activities arrive
        // here.
        if (this.activity == activity && activity.isFinishing()) {
            // Activity 即将结束时关闭窗口
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity != activity) {
            return;
        }
        // Clearing activity first makes the unregister call reached through popup.destroy and
        // dismiss return early.
        this.activity = null;

        if (popup == null) {
            return;
        }
        popup.destroy();
        popup = null;
    }
}
