package com.android.xiu.widget.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.de.bzwidget.wallpager.VideoWallPaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    /** The wallpaper service's notification carries a button, and its press takes the notification away. */
    @Test
    public void serviceNotificationButtonClosesIt() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        VideoWallPaperService service = Robolectric.setupService(VideoWallPaperService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(666, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(manager).getNotification(666));
        assertEquals(1, notification.actions.length);

        notification.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(manager).getNotification(666));
    }
}
