package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Zips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.util2.Md5Util;
import app.util2.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloaderTest {

    private static final String URL = "http://127.0.0.1:9/w/7.zip";

    /** Writes a zip holding a.txt and b.txt whose b.txt data cannot be inflated. */
    private static File brokenZip(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Zips.twoLayers(true));
        }
        return file;
    }

    private static void waitForUnzip(File zip, int[] ready) throws Exception {
        for (int i = 0; i < 500 && zip.exists() && ready[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A wallpaper zip that breaks midway is not reported ready. */
    @Test
    public void brokenWallpaperZipIsNotReportedReady() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(StorageDirs.getExternalFilesRoot(GlobalApp.getContext()), "wp/7");
        File zip = brokenZip(new File(dir, Md5Util.md5Hex(URL) + ".zip"));
        int[] ready = new int[1];
        new WallpaperDownloader(activity, result -> ready[0]++).downloadWallpaper(URL, dir.getPath());
        waitForUnzip(zip, ready);
        assertEquals(0, ready[0]);
    }

    /** A gravity video zip that breaks midway is not reported ready, nor marked so for the next try. */
    @Test
    public void brokenVideoZipIsNotReportedReady() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(StorageDirs.getGravityParallaxDir("7"));
        File zip = brokenZip(new File(dir, "7.zip"));
        Video video = new Video();
        video.setId(7);
        video.setGravityZipUrl(URL);
        int[] ready = new int[1];
        new WallpaperDownloader(activity, result -> ready[0]++).downloadVideo(video);
        waitForUnzip(zip, ready);
        assertEquals(0, ready[0]);
        assertFalse(new File(dir, "fstate").exists());
    }

    /** When the wallpaper zip cannot be downloaded, the loading dialog does not stay over the page. */
    @Test
    public void failedDownloadTakesTheLoadingDialogAway() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(StorageDirs.getExternalFilesRoot(GlobalApp.getContext()), "wp/8");
        new WallpaperDownloader(activity, result -> { }).downloadWallpaper(URL, dir.getPath());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(LocalApi.await(() -> !loading.isShowing()));
    }
}
