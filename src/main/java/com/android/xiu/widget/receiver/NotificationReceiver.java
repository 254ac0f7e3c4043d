/*
 * Handles notification button broadcasts: the click action cancels notification 666 through the
 * system NotificationManager, and the send action does nothing.
 */
package com.android.xiu.widget.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.xiu.widget.app.GlobalApp;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                String action = intent.getAction();
                // A null action makes this string switch throw NullPointerException; the catch
                // below absorbs it, along with any failure while cancelling.
                switch (action) {
                    case "com.notification.intent.action.button_click":
                        NotificationManager notificationManager = (NotificationManager) GlobalApp.c().getSystemService(Context.NOTIFICATION_SERVICE);
                        // Removes only this app's notification that was posted with id 666.
                        notificationManager.cancel(666);
                        break;
                    case "com.notification.intent.action.button_send":
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
