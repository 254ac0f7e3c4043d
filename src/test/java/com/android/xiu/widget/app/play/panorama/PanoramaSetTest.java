package com.android.xiu.widget.app.play.panorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.de.bzwidget.wallpager.parallax.ParallaxWallpaperService;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.StorageDirs;
import app.util2.WeakObjectCache;
import standin.NoAd;
import standin.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PanoramaSetTest {

    /** The gravity player downloads the page's zip; its set button, after the reward video, unpacks it for the wallpaper. */
    @Test
    public void setButtonSetsTheDownloadedZip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            List<Video> videos = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                Video video = new Video(7700 + i, server.url() + "/media/gravity-" + i + ".mp4", 10, EnumTabType.重力壁纸.getValue());
                video.setName("gravity " + i);
                video.setGravity(true);
                video.setGravityZipUrl(server.url() + "/media/gravity-" + i + ".zip");
                videos.add(video);
            }
            WeakObjectCache.getInstance().put("data_video_list", videos);
            PlayerScreen.offerRewardVideo(() -> { });
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("data_module", EnumTabType.重力壁纸.getValue())
                    .putExtra("data_is_gravity", true)
                    .putExtra("data_video_id", 7701);
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            PlayerScreen.idle();
            assertTrue(new File(StorageDirs.getGravityParallaxDir("7701"), "7701.zip").exists());

            activity.findViewById(R.id.btn_set_wallpaper).performClick();
            PlayerScreen.idle();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set).performClick();
            PlayerScreen.idle();

            assertTrue(new File(StorageDirs.getParallaxDir("7701"), "preview.png").exists());
            Intent picker = shadowOf(activity).getNextStartedActivity();
            assertEquals(ParallaxWallpaperService.class.getName(),
                    ((ComponentName) picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        } finally {
            NoAd.testAnswer = null;
        }
    }
}
