// Stands in for MVPArms' AppManager (com.jess.arms.integration.AppManager): keeps the application
// and its activity in front, which ArmsUtils starts activities and shows messages from.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppManager instance;
    private final Application application;
    private WeakReference<Activity> top = new WeakReference<>(null);

    public AppManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        instance = this;
    }

    /** The manager of the running application, or null before its AppComponent was made. */
    public static AppManager getAppManager() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    /** The activity last resumed and not yet destroyed, or null. */
    public Activity getTopActivity() {
        return top.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
