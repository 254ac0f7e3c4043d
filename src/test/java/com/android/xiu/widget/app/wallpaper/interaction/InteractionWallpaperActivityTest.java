package com.android.xiu.widget.app.wallpaper.interaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;

import androidx.viewpager2.widget.ViewPager2;

import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.LoadingDialog;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.util2.StorageDirs;
import standin.server.AppServer;

/** 一键设置, under the graphics mode the start uses: the reward video unlocks it and the wallpaper's two pictures are set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InteractionWallpaperActivityTest {

    @Test
    public void oneKeySetSetsBothPicturesAndClosesTheLoading() throws Exception {
        try (AppServer server = new AppServer()) {
            InteractionWallpaperActivity activity = open(server);

            activity.findViewById(R.id.tv_set).performClick();
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set).performClick();
            File desktop = new File(StorageDirs.getVideoRootDir(activity), "current_image_wallpaper_path");
            File lock = new File(StorageDirs.getVideoRootDir(activity), "current_image_lock_screen_path");
            PlayerScreen.await(() -> desktop.exists() && lock.exists());

            assertTrue(desktop.exists() && lock.exists());
            assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
            }
        }
    }

    /** 一键设置 whose pictures fail to download closes the loading again, so the screen is not left blocked. */
    @Test
    public void oneKeySetWithFailedDownloadClosesTheLoading() throws Exception {
        try (AppServer server = new AppServer()) {
            InteractionWallpaperActivity activity = open(server);
            List<Video> videos = ReflectionHelpers.getField(activity, "videoList");
            videos.get(0).setImgList(Arrays.asList(server.url() + "/gone/lock.jpg", server.url() + "/gone/desk.jpg"));

            activity.findViewById(R.id.tv_set).performClick();
            PlayerScreen.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog)
                    || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set) != null);
            // the reward dialog shows only the first time the app asks
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set) != null) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set).performClick();
            }
            PlayerScreen.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
            PlayerScreen.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));

            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
            }
        }
    }

    /** The page against the stand-in, with storage granted and the reward video on offer, once it lists wallpapers. */
    private static InteractionWallpaperActivity open(AppServer server) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalApi.point(server.url());
        PlayerScreen.offerRewardVideo(() -> { });
        InteractionWallpaperActivity activity = Robolectric.buildActivity(InteractionWallpaperActivity.class).setup().get();
        ViewPager2 pages = (ViewPager2) activity.mBannerWallpaper.getChildAt(0);
        PlayerScreen.await(() -> pages.getAdapter().getItemCount() > 0);
        return activity;
    }
}
