package com.de.bzwidget.wallpager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.android.xiu.widget.app.play.PlayerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {

    @Test
    public void playerSetsVideoAsLiveWallpaper() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        try (PlayerScreen screen = PlayerScreen.open(clip)) {
            screen.fragment.onWallPaperClick(screen.video);
            screen.watchRewardAd();

            Intent picker = shadowOf(screen.activity).getNextStartedActivity();
            System.out.println("picker=" + picker + " " + (picker == null ? null : picker.getExtras()));
            assertEquals(new ComponentName(screen.activity, VideoWallPaperService.class),
                    picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            VideoWallPaperService service = Robolectric.setupService(VideoWallPaperService.class);
            assertEquals(clip.getAbsolutePath(), service.getVideoPath());
        }
    }
}
