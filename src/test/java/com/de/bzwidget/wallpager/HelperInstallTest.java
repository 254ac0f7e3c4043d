package com.de.bzwidget.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.util2.StorageDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Installing the wallpaper helper hands the downloaded package in the helper folder to the
 * installer as a content uri of the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperInstallTest {

    @Test
    public void helperPackageGoesOutAsContentUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File apk = new File(StorageDirs.getHelperDir(activity), "helper.apk");
        assertTrue(apk.createNewFile() || apk.exists());
        WallpaperUtil.installHelper(activity, apk);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no installer was started", install);
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.dranolin.widget.fileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
