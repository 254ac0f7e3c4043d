package com.de.bzwidget.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.widget.WallPaperVoiceSetDialog;
import com.dranolin.widget.R;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util2.DateTimeUtils;

import prefs.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static ComponentName ourService() {
        return new ComponentName(RuntimeEnvironment.getApplication(), VideoWallPaperService.class);
    }

    @Test
    public void playerSetsVideoAsLiveWallpaper() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        try (PlayerScreen screen = PlayerScreen.open(clip)) {
            screen.fragment.onWallPaperClick(screen.video);
            screen.watchRewardAd();
            // A silent wallpaper first offers its sound; the user turns it on.
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog() instanceof WallPaperVoiceSetDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_voice_set).performClick();
            assertTrue(SpHelper.getBoolean("wallpaper_is_have_voice", false));

            Intent picker = shadowOf(screen.activity).getNextStartedActivity();
            assertEquals(ourService(), picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            assertEquals(clip.getAbsolutePath(), Robolectric.setupService(VideoWallPaperService.class).getVideoPath());
        }
    }

    @Test
    public void installedHelperAppGetsThePathWithVoiceAndTime() {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.bzwallpaper.helper", "com.bzwallpaper.helper.MainActivity"));
        SpHelper.putBoolean("wallpaper_is_have_voice", true);
        SpHelper.putInt("wallpaper_auto_time_type", 2);
        Activity activity = Robolectric.setupActivity(Activity.class);

        WallpaperUtil.setWallPaper(activity, "/v/clip.mp4");

        Intent helper = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, helper.getAction());
        assertEquals(Uri.parse("bzwallpaper://com.bzwallpaper.helper:666/set?path=/v/clip.mp4&voice=true&time=2"), helper.getData());
    }

    @Test
    public void withoutThePickerAppTheSystemChooserOpens() {
        ComponentName chooser = new ComponentName("android", "LiveWallpaperChooser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        shadowOf(app).checkActivities(true);
        Activity activity = Robolectric.setupActivity(Activity.class);

        WallpaperUtil.setWallPaper(activity, "/v/clip.mp4");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        assertEquals(ourService(), started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /** What the engine's player was last asked to play. */
    private static String playing(Object engine) throws Exception {
        Field player = engine.getClass().getDeclaredField("mPlayer");
        player.setAccessible(true);
        Field source = TXVodPlayer.class.getDeclaredField("source");
        source.setAccessible(true);
        return (String) source.get(player.get(engine));
    }

    @Test
    public void engineFollowsTheAutoChangeListPlayOrderAndInterval() throws Exception {
        ConfigurationInfo gles3 = new ConfigurationInfo();
        gles3.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles3);
        File current = PlayerScreen.localFile("current.mp4");
        File first = PlayerScreen.localFile("first.mp4");
        File second = PlayerScreen.localFile("second.mp4");
        SpHelper.putString("key_file_path", current.getAbsolutePath());
        WallpaperService.Engine engine = Robolectric.setupService(VideoWallPaperService.class).onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(current.getAbsolutePath(), playing(engine));

        // the auto-change screen applies a list of two: the engine starts over from its first
        WallpaperUtil.ChangeWallpaper(app, 1, new ArrayList<>(List.of(first.getAbsolutePath(), second.getAbsolutePath())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.getAbsolutePath(), playing(engine));

        // the play order (at random) and the interval (an hour) the next changes follow
        app.sendBroadcast(new Intent("com.de.bzwidget.videowallpaper").putExtra("action", 289)
                .putExtra("current_wallpaper_play_type", 1));
        app.sendBroadcast(new Intent("com.de.bzwidget.videowallpaper").putExtra("action", 291)
                .putExtra("current_wallpaper_time_type", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SpHelper.getInt("wallpaper_play_type", 0));
        assertFalse(DateTimeUtils.isChange(System.currentTimeMillis() - 30 * 60_000L));
        assertEquals(first.getAbsolutePath(), playing(engine));
    }

    @Test
    public void runningWallpaperSwitchesToTheNewVideo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(app).setWallpaperComponent(ourService());
        Activity activity = Robolectric.setupActivity(Activity.class);

        WallpaperUtil.setWallPaper(activity, "/v/next.mp4");

        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent change = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            change = "com.de.bzwidget.videowallpaper".equals(sent.getAction()) ? sent : change;
        }
        assertEquals(259, change.getIntExtra("action", -1));
        assertEquals("/v/next.mp4", change.getStringExtra("current_wallpaper_path"));
    }
}
