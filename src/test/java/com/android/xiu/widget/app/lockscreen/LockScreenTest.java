package com.android.xiu.widget.app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.core.keeplive.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /** Starts the app's keep-alive service as the set asked it to, then turns the screen off. */
    private static Intent screenOffAfter(Intent serviceStart) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MainService.class, serviceStart).create().startCommand(0, 1);
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        PlayerScreen.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void playerSetsLockScreenVideoShownWhenScreenGoesOff() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        try (PlayerScreen screen = PlayerScreen.open(clip)) {
            screen.fragment.onSetLockScreenClick(screen.video, false);
            screen.watchRewardAd();

            Intent service = null;
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                System.out.println("svc=" + i);
                if (MainService.class.getName().equals(i.getComponent().getClassName())) service = i;
            }
            Intent lock = screenOffAfter(service);
            System.out.println("lock=" + lock + " " + (lock == null ? null : lock.getExtras()));
            assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
            assertEquals(clip.getAbsolutePath(), lock.getStringExtra("data_file_path"));
        }
    }

    @Test
    public void imageLockScreenReplacesTheVideoOne() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        File picture = PlayerScreen.localFile("picture.jpg");
        try (PlayerScreen screen = PlayerScreen.open(clip, picture)) {
            long t0 = System.currentTimeMillis();
            screen.fragment.onSetLockScreenClick(screen.video, false);
            screen.watchRewardAd();
            System.out.println("t1=" + (System.currentTimeMillis() - t0) + " tag=" + app.util2.VideoWallpaperHelper.getLockScreenVideoPath());
            Intent service = null;
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (MainService.class.getName().equals(i.getComponent().getClassName())) service = i;
            }
            Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);

            screen.fragment.onSetLockScreenClick(screen.videos.get(1), false);
            screen.watchRewardAd();
            System.out.println("t2=" + (System.currentTimeMillis() - t0) + " tag=" + app.util2.VideoWallpaperHelper.getLockScreenVideoPath());
            PlayerScreen.await(() -> shadowOf(android.app.WallpaperManager.getInstance(screen.activity)).getBitmap(android.app.WallpaperManager.FLAG_LOCK) != null);
            System.out.println("t3=" + (System.currentTimeMillis() - t0) + " lockbmp=" + shadowOf(android.app.WallpaperManager.getInstance(screen.activity)).getBitmap(android.app.WallpaperManager.FLAG_LOCK));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            PlayerScreen.idle();
            Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("lock2=" + lock);
            assertNull(lock);
        }
    }
}
