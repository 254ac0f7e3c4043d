package com.dranolin.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.xiu.widget.app.personalized.PersonalizedActivity;
import com.android.xiu.widget.widget.PolicyDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as Android does under Robolectric (the manifest's Application is already made):
 * resolves the launcher activity from the manifest, starts it, and follows every activity it
 * starts, moving the clock on so the splash's timeouts can pass. On the first run the privacy
 * dialog is agreed to, as a user would.
 */
final class StartFlow {

    private StartFlow() {
    }

    /**
     * Runs until an activity of the target class is in front, or the clock has moved on by the
     * given time; returns the activity in front.
     */
    static Activity launch(Class<? extends Activity> target, Duration limit) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        ActivityController<? extends Activity> current = start(launch, null);
        for (long waited = 0; waited < limit.toMillis() && !target.isInstance(current.get()); waited += 200) {
            shadowOf(Looper.getMainLooper()).idle();
            agreeToPolicy();
            skipPreferences(current.get(), target);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = start(next, current);
                continue;
            }
            // Lets the background threads (network, SDK start-up) post their results.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current.get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent, ActivityController<? extends Activity> previous)
            throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (previous != null) {
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        return controller;
    }

    /**
     * Skips the age and gender page of a first start (shown when the config asks for it), as a user
     * does, unless the run waits for that page.
     */
    private static void skipPreferences(Activity shown, Class<? extends Activity> target) {
        if (shown instanceof PersonalizedActivity && !target.isInstance(shown) && !shown.isFinishing()) {
            shown.findViewById(R.id.tv_skip).performClick();
        }
    }

    /**
     * Taps the agree button of the privacy dialog when it is showing.
     */
    private static void agreeToPolicy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PolicyDialog && dialog.isShowing()) {
            View confirm = dialog.findViewById(R.id.btn_confirm);
            if (confirm != null) {
                confirm.performClick();
            }
        }
    }
}
