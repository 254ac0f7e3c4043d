package com.android.xiu.widget.app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.gesturelock.GestureLockSetActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.dranolin.widget.Screen;
import com.android.xiu.widget.core.keeplive.MainService;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.util2.StorageDirs;
import standin.NoAd;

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

    /** The video lock screen's slide layer (lock_layout) fills the screen: a swipe up on it unlocks. */
    @Test
    public void swipingUpOnTheVideoLockScreenUnlocksIt() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            screen.fragment.onSetLockScreenClick(screen.video, false);
            screen.watchRewardAd();
            startMainService();
            LockScreenActivity shown = Robolectric.buildActivity(LockScreenActivity.class, screenOff()).setup().visible().get();
            View window = shown.getWindow().getDecorView();
            Screen.layOut(window);
            long t = SystemClock.uptimeMillis();
            int x = window.getWidth() / 2, y = window.getHeight() * 3 / 4;
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 150, 0));
            assertTrue(shown.isFinishing());
        }
    }

    /** Draws a pattern through the grid's cells, given by their ids (1 to 9). */
    private static void draw(GestureLockViewGroup grid, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            View cell = grid.findViewById(cells[i]);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0));
            if (i == 0) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0));
            }
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        PlayerScreen.idle();
    }

    /** Taps the set button; the reward offer, if it shows, is taken. */
    private static void tapSet(View set) {
        set.performClick();
        PlayerScreen.idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing() && offer.findViewById(R.id.tv_ad_set) != null) {
            offer.findViewById(R.id.tv_ad_set).performClick();
            PlayerScreen.idle();
        }
    }

    @Test
    public void textLockScreenIsSetAfterThePatternIsDrawnTwice() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayerScreen.offerRewardVideo(() -> { });
        File clip = PlayerScreen.localFile("clip.mp4");
        Video video = new Video(7001, clip.getAbsolutePath(), 10, EnumTabType.本地视频.getValue());
        GestureLockSetActivity screen = Robolectric.buildActivity(GestureLockSetActivity.class,
                new Intent(app, GestureLockSetActivity.class).putExtra("data", video)).setup().visible().get();
        TextView set = screen.findViewById(R.id.btn_set_lock_screen);
        GestureLockViewGroup grid = screen.findViewById(R.id.gesture_lock_view);
        assertEquals("下一步", set.getText().toString());

        tapSet(set);
        assertEquals("立即设置", set.getText().toString());
        // the grid makes its cells while measured; a device's window measures it again
        grid.requestLayout();
        PlayerScreen.idle();
        draw(grid, 1, 2, 3, 6);
        draw(grid, 1, 2, 3, 6);
        assertTrue(set.isEnabled());
        tapSet(set);

        File lock = new File(StorageDirs.getVideoRootDir(app), "current_lock_screen_path");
        assertEquals(clip.getAbsolutePath(), new String(Files.readAllBytes(lock.toPath())).trim());
        NoAd.testAnswer = null;
    }
}
