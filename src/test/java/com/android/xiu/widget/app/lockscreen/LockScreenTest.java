package com.android.xiu.widget.app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;

import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.core.keeplive.MainService;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the app's keep-alive service the way the set last started it. */
    private void startMainService() {
        Intent start = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (MainService.class.getName().equals(next.getComponent().getClassName())) {
                start = next;
            }
        }
        Robolectric.buildService(MainService.class, start).create().startCommand(0, 1);
    }

    /** Turns the screen off; gives the screen the app then opens, if any. */
    private Intent screenOff() {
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
            startMainService();

            Intent lock = screenOff();
            assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
            assertEquals(clip.getAbsolutePath(), lock.getStringExtra("data_file_path"));
            LockScreenActivity shown = Robolectric.buildActivity(LockScreenActivity.class, lock).setup().get();
            assertFalse(shown.isFinishing());
            assertTrue(((TXVodPlayer) ReflectionHelpers.getField(shown, "player")).isPlaying());
        }
    }

    @Test
    public void imageLockScreenReplacesTheVideoOne() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"), PlayerScreen.localFile("picture.jpg"))) {
            screen.fragment.onSetLockScreenClick(screen.video, false);
            screen.watchRewardAd();
            startMainService();

            screen.fragment.onSetLockScreenClick(screen.videos.get(1), false);
            screen.watchRewardAd();
            PlayerScreen.await(() -> shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK) != null);

            assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK));
            assertNull(screenOff());
        }
    }
}
