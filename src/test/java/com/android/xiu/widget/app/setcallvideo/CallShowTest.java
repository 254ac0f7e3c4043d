package com.android.xiu.widget.app.setcallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.telephony.TelephonyManager;
import android.view.View;

import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.core.phone.InCallShowContentView;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.dranolin.widget.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.util2.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class CallShowTest {
    /** Pages of the app's permission guide that the user turns on by hand in the system's settings. */
    private static final String[] GUIDED = {"key_show_locked", "key_bg_pop", "key_boot_complete"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantWhatTheCallShowAsksFor() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        ShadowSettings.setCanDrawOverlays(true);
        for (String key : GUIDED) {
            PrefsStore.getInstance().putBoolean(key, true);
        }
    }

    @After
    public void hangUp() {
        phone(TelephonyManager.EXTRA_STATE_IDLE, "13800000000");
        for (String key : GUIDED) {
            PrefsStore.getInstance().remove(key);
        }
    }

    /**
     * Sets the clip as call show from the player: the reward video unlocks it, the set screen
     * opens, and the user (after picking a contact, when given) taps set.
     */
    private static VideoSetActivity setCallShow(File clip, ContactInfo contact) throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        try (PlayerScreen screen = PlayerScreen.open(clip)) {
            screen.fragment.onSetCallShowClick(screen.video, contact != null);
            screen.watchRewardAd();
            Intent setScreen = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
            VideoSetActivity activity = Robolectric.buildActivity(VideoSetActivity.class, setScreen).setup().get();
            if (contact != null) {
                activity.findViewById(R.id.tv_contact).performClick();
                ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                        new Intent().putExtra("contacts", new ArrayList<>(Collections.singletonList(contact))));
                PlayerScreen.idle();
            }
            activity.findViewById(R.id.tv_sure).performClick();
            PlayerScreen.await(activity::isFinishing);
            return activity;
        }
    }

    private void phone(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        PlayerScreen.idle();
    }

    /** The video of the in-call window over the screen, or null when none shows. */
    private String shownVideo() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof InCallShowContentView) {
                return ReflectionHelpers.getField(view, "ringtonePath");
            }
        }
        return null;
    }

    @Test
    public void playerSetsCallShowAndRingingCallShowsIt() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        VideoSetActivity set = setCallShow(clip, null);
        assertEquals(LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), shadowOf(set).getResultIntent().getIntExtra("set_status", -1));

        phone(TelephonyManager.EXTRA_STATE_RINGING, "13800000000");
        assertEquals(clip.getAbsolutePath(), shownVideo());

        phone(TelephonyManager.EXTRA_STATE_IDLE, "13800000000");
        assertNull(shownVideo());
    }

    @Test
    public void contactVideoShowsForThatCallerOnly() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        setCallShow(clip, new ContactInfo(1, "Ann", "13800000000"));

        phone(TelephonyManager.EXTRA_STATE_RINGING, "013800000000");
        assertEquals(clip.getAbsolutePath(), shownVideo());
        phone(TelephonyManager.EXTRA_STATE_IDLE, "013800000000");

        phone(TelephonyManager.EXTRA_STATE_RINGING, "13900000000");
        assertNull(shownVideo());
    }

    @Test
    public void callWaitingDuringACallShowsNoVideo() throws Exception {
        setCallShow(PlayerScreen.localFile("clip.mp4"), null);
        phone(TelephonyManager.EXTRA_STATE_RINGING, "13800000000");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, "13800000000");
        assertNull(shownVideo());

        phone(TelephonyManager.EXTRA_STATE_RINGING, "13900000000");
        assertNull(shownVideo());
    }
}

