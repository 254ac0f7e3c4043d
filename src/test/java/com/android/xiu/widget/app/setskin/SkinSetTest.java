package com.android.xiu.widget.app.setskin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;

import app.util2.PrefsStore;
import app.util2.StorageDirs;

/** The chat skin screen: a picked chat app gets the clip as its skin once the reward video is watched. */
@RunWith(RobolectricTestRunner.class)
public class SkinSetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weChatSkinIsWrittenWhenSetTapped() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECEIVE_BOOT_COMPLETED);
        // the guide's pages the user has turned on: drawing over apps, start at boot
        ShadowSettings.setCanDrawOverlays(true);
        PrefsStore.getInstance().putBoolean("key_boot_complete", true);
        PlayerScreen.offerRewardVideo(() -> { });
        File clip = PlayerScreen.localFile("clip.mp4");
        Video video = new Video(7101, clip.getAbsolutePath(), 10, EnumTabType.本地视频.getValue());
        SkinSetActivity screen = Robolectric.buildActivity(SkinSetActivity.class,
                new Intent(app, SkinSetActivity.class).putExtra("data", video)).setup().visible().get();
        screen.findViewById(R.id.tv_apply_wechat).performClick();
        PlayerScreen.idle();
        screen.findViewById(R.id.btn_set_skin).performClick();
        PlayerScreen.idle();
        // the reward offer: the user watches the video to its end
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set).performClick();
        PlayerScreen.idle();

        File skin = new File(StorageDirs.getVideoRootDir(app), "current_we_chat_skin_path");
        assertEquals(clip.getAbsolutePath(), new String(Files.readAllBytes(skin.toPath())).trim());
    }
}
