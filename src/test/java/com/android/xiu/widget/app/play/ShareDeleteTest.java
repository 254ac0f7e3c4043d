package com.android.xiu.widget.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.WeakObjectCache;

@RunWith(RobolectricTestRunner.class)
public class ShareDeleteTest {

    /** On one's own works the page's share control offers delete; the server is told, and the player closes. */
    @Test
    public void ownWorkIsDeletedFromThePlayer() throws Exception {
        try (LocalApi api = new LocalApi().answer("/client/user/delete_user_production", 200, "{\"flag\":true}").point()) {
            List<Video> works = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                Video work = new Video(500 + i, api.url() + "/work" + i + ".mp4", 10, EnumTabType.发布详情.getValue());
                work.setName("work " + i);
                work.setMediaId("media-" + i);
                works.add(work);
            }
            WeakObjectCache.getInstance().put("data_creation_list", works);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("data_module", EnumTabType.发布详情.getValue())
                    .putExtra("data_video_id", 501);
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            PlayerScreen.idle();

            View page = activity.findViewById(R.id.tv_share);
            page.performClick();
            PlayerScreen.idle();
            Dialog panel = ShadowDialog.getLatestDialog();
            TextView delete = panel.findViewById(R.id.view_layout_delete);
            assertTrue(delete.isShown() && delete.getWidth() > 0 && delete.getText().length() > 0);
            delete.performClick();
            LocalApi.await(activity::isFinishing);

            assertTrue(api.asked.contains("/client/user/delete_user_production"));
            assertTrue(api.bodies.get(api.asked.indexOf("/client/user/delete_user_production")).contains("media-1"));
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }

    /** After the reward video, the page's download asks the server for the file and puts it in the album. */
    @Test
    public void downloadSavesIntoTheAlbum() throws Exception {
        try (standin.server.AppServer server = new standin.server.AppServer()) {
            LocalApi.point(server.url());
            List<Video> pictures = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                Video picture = new Video(600 + i, server.url() + "/media/wallpaper-" + i + ".jpg", 10, EnumTabType.动态壁纸.getValue());
                picture.setName("wallpaper " + i);
                picture.setType(com.android.xiu.widget.model.enums.EnumCollectQueryType.图片.getValue());
                picture.setCover(server.url() + "/media/wallpaper-" + i + ".jpg");
                pictures.add(picture);
            }
            PlayerActivity activity = openWallpaper(pictures, 601);

            activity.findViewById(R.id.tv_download).performClick();
            PlayerScreen.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set).performClick();
            File saved = new File(app.util2.StorageDirs.getAlbumDir(activity),
                    app.util2.Md5Util.md5Hex(server.url() + "/media/wallpaper-1.jpg") + ".jpg");
            java.util.function.BooleanSupplier scanned = () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(sent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())
                            && saved.getAbsolutePath().equals(sent.getData().getPath()));
            // the first bytes land before the download ends; the album scan follows its end
            LocalApi.await(() -> saved.length() > 0 && scanned.getAsBoolean());

            assertTrue(saved.length() > 0);
            assertTrue(scanned.getAsBoolean());
        } finally {
            standin.NoAd.testAnswer = null;
        }
    }

    /** A saved video the app finds broken is not kept, so the next tap fetches it again instead of reporting it saved. */
    @Test
    public void brokenVideoIsFetchedAgainOnTheNextTap() throws Exception {
        org.robolectric.util.ReflectionHelpers.setStaticField(common.ClickGuard.class, "lastClickTime", 0L);
        try (standin.server.AppServer server = new standin.server.AppServer();
             LocalApi media = new LocalApi().answer("/clip.mp4", 200, "not a video")) {
            LocalApi.point(server.url());
            Video clip = new Video(701, media.url() + "/clip.mp4", 10, EnumTabType.动态壁纸.getValue());
            clip.setName("clip");
            List<Video> videos = new ArrayList<>();
            videos.add(clip);
            PlayerActivity activity = openWallpaper(videos, 701);
            File saved = new File(app.util2.StorageDirs.getAlbumDir(activity), app.util2.Md5Util.md5Hex(clip.getVideoUrl()) + ".mp4");

            for (int tap = 1; tap <= 2; tap++) {
                activity.findViewById(R.id.tv_download).performClick();
                PlayerScreen.idle();
                Dialog offer = ShadowDialog.getLatestDialog();
                if (offer != null && offer.isShowing() && offer.findViewById(R.id.tv_ad_set) != null) {
                    offer.findViewById(R.id.tv_ad_set).performClick();
                }
                int asked = tap;
                LocalApi.await(() -> media.asked.size() >= asked && !ShadowDialog.getLatestDialog().isShowing());
            }

            assertEquals(2, media.asked.size());
            assertFalse(saved.exists());
        } finally {
            standin.NoAd.testAnswer = null;
            // the tap guard and the app's settings outlive the test; the reward offer shows once per install
            org.robolectric.util.ReflectionHelpers.setStaticField(common.ClickGuard.class, "lastClickTime", 0L);
            app.util2.PrefsStore.getInstance().remove("sp_has_shown_reward_dialog");
        }
    }

    /** Opens the player on one of the wallpapers, with storage granted and the reward video on offer. */
    private static PlayerActivity openWallpaper(List<Video> wallpapers, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WeakObjectCache.getInstance().put("data_video_list", wallpapers);
        PlayerScreen.offerRewardVideo(() -> { });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("data_module", EnumTabType.动态壁纸.getValue())
                .putExtra("data_video_id", id);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        PlayerScreen.idle();
        return activity;
    }
}
