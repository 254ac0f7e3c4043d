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
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.gesturelock.GestureLockConfigActivity;
import com.android.xiu.widget.app.gesturelock.GestureLockSetActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.xiu.widget.model.entity.ThemeInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.List;

import app.device.RomUtils;
import app.util2.StorageDirs;
import app.util2.WeakObjectCache;
import prefs.SpHelper;
import standin.NoAd;
import standin.server.AppServer;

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

    /** The video lock screen: the clock, the date and 下载安装 stand apart; a swipe up on the slide band (lock_layout) unlocks. */
    @Test
    public void swipingUpOnTheVideoLockScreenUnlocksIt() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            screen.fragment.onSetLockScreenClick(screen.video, false);
            screen.watchRewardAd();
            startMainService();
            LockScreenActivity shown = Robolectric.buildActivity(LockScreenActivity.class, screenOff()).setup().visible().get();
            View window = shown.getWindow().getDecorView();
            Screen.layOut(window);
            Rect time = place(shown, R.id.clock_time), date = place(shown, R.id.clock_date), install = place(shown, R.id.download_install);
            assertFalse(Rect.intersects(time, date) || Rect.intersects(time, install) || Rect.intersects(date, install));
            touch(window, window.getWidth() / 2f, window.getHeight() - 40, window.getWidth() / 2f, window.getHeight() - 190);
            assertTrue(shown.isFinishing());
        }
    }

    private static Rect place(LockScreenActivity shown, int id) {
        Rect r = new Rect();
        shown.findViewById(id).getGlobalVisibleRect(r);
        return r;
    }

    /** Touches the window at the given places (x, y pairs): down at the first, moves through the rest, up. */
    private static void touch(View window, float... xy) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 0; i < xy.length; i += 2) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        PlayerScreen.idle();
    }

    /** Draws a pattern on the window through the grid's cells, given by their ids (1 to 9). */
    private static void draw(GestureLockViewGroup grid, int... cells) {
        float[] xy = new float[cells.length * 2];
        int[] at = new int[2];
        for (int i = 0; i < cells.length; i++) {
            View cell = grid.findViewById(cells[i]);
            cell.getLocationInWindow(at);
            xy[2 * i] = at[0] + cell.getWidth() / 2f;
            xy[2 * i + 1] = at[1] + cell.getHeight() / 2f;
        }
        touch(grid.getRootView(), xy);
    }

    /** Taps the set button; the reward offer, if it shows, is taken. */
    private static void tapSet(View set) {
        set.performClick();
        takeOffer();
    }

    private static void takeOffer() {
        PlayerScreen.idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing() && offer.findViewById(R.id.tv_ad_set) != null) {
            offer.findViewById(R.id.tv_ad_set).performClick();
            PlayerScreen.idle();
        }
    }

    /** The pattern set on the text lock's page, drawn twice there, unlocks the lock screen when drawn on its grid. */
    @Test
    public void textLockScreenSetOnItsPageUnlocksByThePattern() throws Exception {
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

        startMainService();
        LockScreenActivity shown = Robolectric.buildActivity(LockScreenActivity.class, screenOff()).setup().visible().get();
        PlayerScreen.idle();
        draw(shown.findViewById(R.id.gesture_lock), 1, 2, 3, 6);
        assertTrue(shown.isFinishing());
    }

    /** 去设置悬浮窗 on the text lock's settings page (here on a MIUI 12 phone) guides to the floating window switch. */
    @Test
    public void floatWindowButtonGuidesToTheFloatWindow() {
        ReflectionHelpers.setStaticField(RomUtils.class, "romName", "MIUI");
        ReflectionHelpers.setStaticField(RomUtils.class, "romVersion", "V12");
        try {
            GestureLockConfigActivity screen = Robolectric.buildActivity(GestureLockConfigActivity.class).setup().get();
            shadowOf(app).clearNextStartedActivities();
            screen.findViewById(R.id.start_lock_screen_intent).performClick();
            String guide = null;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                guide = next.hasExtra("guide_desc") ? next.getStringExtra("guide_desc") : guide;
            }
            assertTrue(guide, guide.contains("悬浮窗"));
        } finally {
            ReflectionHelpers.setStaticField(RomUtils.class, "romName", null);
            ReflectionHelpers.setStaticField(RomUtils.class, "romVersion", null);
        }
    }

    /** A theme that is its own lock screen (config bizType 2, two backgrounds): the second background's choice can be tapped, and a swipe up unlocks. */
    @Test
    public void themeLockScreenTakesAChoiceAndASwipe() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File theme = new File(StorageDirs.getWidgetDir(73));
        theme.mkdirs();
        // the package as unpacked by an earlier use of the theme (the stand-in's packages hold no lock-screen part)
        Files.write(new File(theme, "config.json").toPath(), "{\"bgCount\":2,\"bizType\":2}".getBytes());
        Files.write(new File(theme, "lock_screen.mp4").toPath(), new byte[256]);
        Files.copy(PlayerScreen.localFile("bg.jpg").toPath(), new File(theme, "bg_2.png").toPath());
        try (LocalApi api = new LocalApi().answer("/client/user/query_leave_count", 200, "{\"flag\":true,\"data\":{\"limit\":false,\"leave_count\":3}}").point()) {
            PlayerScreen.offerRewardVideo(() -> { });
            ThemeInfo info = new ThemeInfo();
            info.setId(73);
            info.setResUrl(api.url() + "/media/subject-73.zip");
            tapSet(Robolectric.buildActivity(ThemeDetailActivity.class, new Intent(app, ThemeDetailActivity.class).putExtra("data", info)).setup().get().findViewById(R.id.tv_use_theme));
            PlayerScreen.await(() -> SpHelper.getBoolean("wallpaper_is_set_replace_lockscreen", false));
            startMainService();
            LockScreenActivity shown = Robolectric.buildActivity(LockScreenActivity.class, screenOff()).setup().visible().get();
            PlayerScreen.idle();
            Rect choice = place(shown, R.id.layout_theme3);
            View window = shown.getWindow().getDecorView();
            touch(window, choice.exactCenterX(), choice.exactCenterY());
            assertNotNull(((ImageView) shown.findViewById(R.id.iv_theme_screen)).getDrawable());
            touch(window, window.getWidth() / 2f, window.getHeight() - 40, window.getWidth() / 2f, window.getHeight() - 200);
            assertTrue(shown.isFinishing());
        } finally {
            NoAd.testAnswer = null;
        }
    }

    /** Opens the fun player (as the fun page does) on two 互动锁屏 items of three served pictures each. */
    private PlayerActivity openFunPlayer(AppServer server) {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalApi.point(server.url());
        PlayerScreen.offerRewardVideo(() -> { });
        List<Video> items = new ArrayList<>();
        for (int id = 9001; id <= 9002; id++) {
            String media = "\"" + server.url() + "/media/lock-" + id;
            items.add(new Gson().fromJson("{\"id\":" + id + ",\"name\":\"互动" + id + "\",\"type\":2,\"detailShowType\":9,\"cover\":" + media + ".jpg\","
                    + "\"imgList\":[" + media + "-a.jpg\"," + media + "-b.jpg\"," + media + "-c.jpg\"]}", Video.class));
        }
        // as the fun page opens its player
        WeakObjectCache.getInstance().put("data_video_list", items);
        PlayerActivity fun = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class).putExtra("data_video_id", 9001)
                .putExtra("data_is_amuse", true).putExtra("data_module", EnumTabType.趣味.getValue())).setup().visible().get();
        PlayerScreen.idle();
        return fun;
    }

    /** 设为互动锁屏 on the fun player (items of three served pictures): each tap on the lock screen's picture (the whole screen) shows the next one, a swipe up unlocks. */
    @Test
    public void interactionLockScreenSetOnTheFunPlayerTurnsItsPicturesAndUnlocks() throws Exception {
        try (AppServer server = new AppServer()) {
            PlayerActivity fun = openFunPlayer(server);
            View set = null;
            for (View v : fun.getWindow().getDecorView().getTouchables()) {
                set = v.getId() == R.id.btn_set_wallpaper && v.isShown() ? v : set;
            }
            assertEquals("设为互动锁屏", ((TextView) set).getText().toString());
            tapSet(set);
            PlayerScreen.await(() -> SpHelper.getStringList("interaction_lockscreen_list").size() == 3);
            startMainService();
            LockScreenActivity shown = Robolectric.buildActivity(LockScreenActivity.class, screenOff()).setup().visible().get();
            PlayerScreen.idle();
            View window = shown.getWindow().getDecorView();
            Screen.layOut(window);
            ImageView picture = shown.findViewById(R.id.iv_view);
            for (int tap = 0; tap < 2; tap++) {
                Object shows = picture.getDrawable();
                touch(window, window.getWidth() / 2f, window.getHeight() / 2f);
                assertTrue(shows != picture.getDrawable() && picture.getDrawable() != null);
            }
            touch(window, window.getWidth() / 2f, window.getHeight() - 40, window.getWidth() / 2f, window.getHeight() - 200);
            assertTrue(shown.isFinishing());
        } finally {
            NoAd.testAnswer = null;
        }
    }

    /** On the fun player, past its guide, 设为互动锁屏 stands at the bottom clear of the back arrow, 皮肤设置 (chat skins') doesn't show, and a tap at the button's centre sets the lock. */
    @Test
    public void funPlayerSetButtonStandsAtTheBottomAndTakesATap() throws Exception {
        try (AppServer server = new AppServer()) {
            View window = openFunPlayer(server).getWindow().getDecorView();
            Screen.layOut(window);
            touch(window, window.getWidth() / 2f, window.getHeight() / 2f);
            TextView set = window.findViewById(R.id.btn_set_wallpaper);
            Rect at = new Rect(), back = new Rect();
            set.getGlobalVisibleRect(at);
            window.findViewById(R.id.iv_back).getGlobalVisibleRect(back);
            assertEquals("设为互动锁屏", set.getText().toString());
            assertTrue(Screen.onScreen(set) && at.top > window.getHeight() / 2 && !Rect.intersects(at, back));
            assertFalse(window.findViewById(R.id.iv_settings).isShown());
            touch(window, at.exactCenterX(), at.exactCenterY());
            takeOffer();
            PlayerScreen.await(() -> SpHelper.getStringList("interaction_lockscreen_list").size() == 3);
            assertEquals(3, SpHelper.getStringList("interaction_lockscreen_list").size());
        } finally {
            NoAd.testAnswer = null;
        }
    }
}
