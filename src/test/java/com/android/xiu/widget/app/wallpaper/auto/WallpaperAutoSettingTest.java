package com.android.xiu.widget.app.wallpaper.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.setting.FunctionSwitchActivity;
import com.android.xiu.widget.model.enums.EnumTimeType;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.dranolin.widget.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;

import prefs.SpHelper;

/**
 * The auto-change wallpaper page, opened from the settings switch while no list is set: its
 * interval and sound taps are kept for the wallpaper service; one-key set downloads the listed
 * videos and hands the first to the live-wallpaper picker.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAutoSettingTest {

    @Test
    public void intervalAndSoundTapsAreKept() {
        FunctionSwitchActivity settings = Robolectric.buildActivity(FunctionSwitchActivity.class).setup().get();
        settings.findViewById(R.id.ll_switch_wallpaper_auto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertNotNull(open);
        WallpaperAutoSettingActivity page = Robolectric.buildActivity(WallpaperAutoSettingActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.tv_5_minutes).performClick();
        assertEquals(EnumTimeType.五分钟.getValue(), SpHelper.getInt("wallpaper_auto_time_type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_1_day).performClick();
        assertEquals(EnumTimeType.一天.getValue(), SpHelper.getInt("wallpaper_auto_time_type", 0));
        shadowOf(Looper.getMainLooper()).idle();

        boolean sound = SpHelper.getBoolean("wallpaper_is_have_voice", false);
        page.findViewById(R.id.iv_voice).performClick();
        assertEquals(!sound, SpHelper.getBoolean("wallpaper_is_have_voice", false));
    }

    @Test
    public void oneKeySetDownloadsTheListAndOpensThePickerWithTheFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsStore.getInstance().putBoolean("key_verified", true);
        try (LocalApi api = new LocalApi().point()) {
            // the page, opened as the home slot opens it, is given two recommended videos of 5 s each
            String first = api.url() + "/media/first.mp4";
            String second = api.url() + "/media/second.mp4";
            api.answer("/client/video/by_category_id_v2", 200, "{\"flag\":true,\"code\":\"0000\",\"data\":[{\"id\":101,\"videoUrl\":\""
                    + first + "\"},{\"id\":102,\"videoUrl\":\"" + second + "\"}]}");
            for (String url : new String[]{first, second}) {
                api.answer(url.substring(api.url().length()), 200, "video");
                ShadowMediaMetadataRetriever.addMetadata(StorageDirs.getVideoRootDir(RuntimeEnvironment.getApplication())
                        + File.separator + Md5Util.md5Hex(url) + ".mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
            }
            WallpaperAutoSettingActivity page = Robolectric.buildActivity(WallpaperAutoSettingActivity.class).setup().get();
            assertTrue(LocalApi.await(() -> "已为您推荐".equals(ShadowToast.getTextOfLatestToast())));

            page.findViewById(R.id.iv_cancel).performClick();
            assertTrue(LocalApi.await(() -> SpHelper.getBoolean("wallpaper_is_set_auto", false)));
            Intent picker = shadowOf(page).getNextStartedActivity();
            assertEquals(new ComponentName(page, VideoWallPaperService.class), picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            assertEquals(StorageDirs.getVideoRootDir(page) + File.separator + Md5Util.md5Hex(first) + ".mp4", WallpaperUtil.getVideoPath());
        }
    }
}
