// Stands in for MVPArms' ArmsUtils (com.jess.arms.utils.ArmsUtils): the AppComponent lookup, starting
// an activity, showing a message without a context at hand and dp-to-pixel conversion.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException(application.getClass().getName() + " must implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }

    /** Starts the intent from the activity in front, or from the application as a new task. */
    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getAppManager();
        Activity top = manager.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            manager.getApplication().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Converts dp to pixels with the context's display density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the message as a short toast. */
    public static void makeText(String message) {
        Toast.makeText(AppManager.getAppManager().getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
