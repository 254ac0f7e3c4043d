// Stands in for the companion of MVPArms' IView that holds its default methods under short names:
// a hideLoading, b killMyself, c launchActivity, d onError, e showLoading.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jess.arms.utils.ArmsUtils;

public final class c_2 {

    private c_2() {
    }

    /** hideLoading: a view without its own indicator has nothing to hide. */
    public static void a(IView view) {
    }

    /** killMyself: an activity view finishes itself. */
    public static void b(IView view) {
        if (view instanceof Activity) {
            ((Activity) view).finish();
        }
    }

    /** launchActivity: started from the top activity, or from the application as a new task. */
    public static void c(IView view, Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /** onError: logged for the view's class. */
    public static void d(IView view, Throwable throwable) {
        Log.w(view.getClass().getSimpleName(), "onError", throwable);
    }

    /** showLoading: a view without its own indicator has nothing to show. */
    public static void e(IView view) {
    }
}
