package com.android.xiu.widget.impl;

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

import app.util2.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class MouldResDownloaderTest {

    /** Writes tmpl/0007/7.zip holding a.txt and b.txt; with broken set, b.txt's data cannot be inflated. */
    private static File templateZip(boolean broken) throws Exception {
        File dir = new File(StorageDirs.getExternalFilesRoot(GlobalApp.getContext()), "tmpl/0007");
        dir.mkdirs();
        File file = new File(dir, "7.zip");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Zips.twoLayers(broken));
        }
        return file;
    }

    private static int[] prepare(File zip) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] ready = new int[1];
        Video video = new Video();
        video.setId(7);
        video.setMouldSourceUrl("http://127.0.0.1:9/m/7.zip");
        new MouldResDownloader(activity, result -> ready[0]++).downloadOrJump(video);
        for (int i = 0; i < 500 && zip.exists() && ready[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ready;
    }

    /** A template zip that breaks midway is not reported ready, nor marked so for the next try. */
    @Test
    public void brokenZipIsNotReportedReady() throws Exception {
        File zip = templateZip(true);
        assertEquals(0, prepare(zip)[0]);
        assertFalse(new File(zip.getParentFile(), "fstate").exists());
    }

    /** A whole template zip is extracted, marked ready and reported once. */
    @Test
    public void wholeZipIsExtractedAndReportedReady() throws Exception {
        File zip = templateZip(false);
        assertEquals(1, prepare(zip)[0]);
        assertTrue(new File(zip.getParentFile(), "fstate").exists());
        assertTrue(new File(zip.getParentFile(), "b.txt").length() == 4000);
    }

    /** When the template zip cannot be downloaded, the loading dialog does not stay over the page. */
    @Test
    public void failedDownloadTakesTheLoadingDialogAway() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Video video = new Video();
        video.setId(8);
        video.setMouldSourceUrl("http://127.0.0.1:9/m/8.zip");
        new MouldResDownloader(activity, result -> { }).downloadOrJump(video);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(LocalApi.await(() -> !loading.isShowing()));
    }
}
