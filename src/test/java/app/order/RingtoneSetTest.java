package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import com.android.xiu.widget.app.play.FakeMediaStore;
import com.android.xiu.widget.app.play.PlayerScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSetTest {
    private FakeMediaStore media;

    @Before
    public void setUp() {
        media = FakeMediaStore.install();
        allowWriteSettings(false);
    }

    private static void allowWriteSettings(boolean allowed) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void playerSetsRingtoneOnceWriteSettingsIsAllowed() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        try (PlayerScreen screen = PlayerScreen.open(clip)) {
            screen.fragment.onSetRingClick(screen.video);
            screen.watchRewardAd();

            ShadowActivity.IntentForResult asked = shadowOf(screen.activity).getNextStartedActivityForResult();
            System.out.println("asked=" + (asked == null ? null : asked.intent + " " + asked.requestCode));
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
            assertNull(Settings.System.getString(screen.activity.getContentResolver(), Settings.System.RINGTONE));

            allowWriteSettings(true);
            shadowOf(screen.activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
            PlayerScreen.idle();

            System.out.println("rows=" + media.rows);
            assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1),
                    RingtoneManager.getActualDefaultRingtoneUri(screen.activity, RingtoneManager.TYPE_RINGTONE));
        }
    }
}
