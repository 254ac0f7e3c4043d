package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import com.android.xiu.widget.app.play.FakeMediaStore;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.galmevio.base.core.localring.LocalRingInfo;
import com.galmevio.client.ui.view.RewardReTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.ringtone.RingtoneManager2;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSetTest {
    private final Uri firstAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FakeMediaStore.install();
        allowWriteSettings(false);
    }

    /** The "modify system settings" switch of the system's settings screen. */
    private void allowWriteSettings(boolean allowed) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private Uri ringtone() {
        return RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
    }

    /** Taps "set ring" in the player; the app asks for the write-settings switch first. */
    private static ShadowActivity.IntentForResult askedForWriteSettings(PlayerScreen screen) {
        screen.fragment.onSetRingClick(screen.video);
        screen.watchRewardAd();
        ShadowActivity.IntentForResult asked = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        return asked;
    }

    @Test
    public void playerSetsRingtoneOnceWriteSettingsIsAllowed() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            ShadowActivity.IntentForResult asked = askedForWriteSettings(screen);
            assertNull(ringtone());

            allowWriteSettings(true);
            shadowOf(screen.activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
            PlayerScreen.idle();

            assertEquals(firstAudio, ringtone());
        }
    }

    @Test
    public void stillRefusedShowsTheHintAndKeepsTheRingtone() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            ShadowActivity.IntentForResult asked = askedForWriteSettings(screen);

            shadowOf(screen.activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            PlayerScreen.idle();

            assertTrue(ShadowDialog.getLatestDialog() instanceof RewardReTipDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(ringtone());
        }
    }

    @Test
    public void dualSimPhoneGetsTheSecondSimRingtoneToo() throws Exception {
        ShadowBuild.setBrand("samsung");
        allowWriteSettings(true);
        File ring = PlayerScreen.localFile("ring.aac");

        RingtoneManager2.getInstance().setRingtone(app, 1, new LocalRingInfo("ring", ring.getAbsolutePath()));

        assertEquals(firstAudio, ringtone());
        assertEquals(firstAudio.toString(), Settings.System.getString(app.getContentResolver(), "ringtone_2"));
    }
}
