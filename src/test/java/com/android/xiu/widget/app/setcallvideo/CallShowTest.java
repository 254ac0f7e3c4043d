package com.android.xiu.widget.app.setcallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ring.mvp.ui.activity.RingSearchTest;
import com.android.ring.mvp.ui.activity.SelectContentListActivity;
import com.android.ring.mvp.ui.activity.SelectSearchListActivity;
import com.android.xiu.widget.app.callshow.CallShowRestoreActivity;
import com.android.xiu.widget.app.callshow.FunctionOptActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.core.phone.InCallShowContentView;
import com.android.xiu.widget.core.phone.InCallShowExContentView;
import com.android.xiu.widget.core.phone.PhoneStateReceiver;
import com.android.xiu.widget.nbzui.activity.InCallWakeActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.dranolin.widget.R;
import com.galmevio.client.service.PlayerService;
import com.google.android.exoplayer2.Player;
import com.dranolin.widget.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.config.AppManager;
import app.util2.PrefsStore;
import app.util2.StorageDirs;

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
            VideoSetActivity activity = openSetScreen(screen, contact != null);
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

    /** Opens the set screen from the player: the reward video unlocks it. */
    private static VideoSetActivity openSetScreen(PlayerScreen screen, boolean forContact) {
        screen.fragment.onSetCallShowClick(screen.video, forContact);
        screen.watchRewardAd();
        Intent setScreen = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(VideoSetActivity.class, setScreen).setup().get();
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

    /** The restore screen plays its check once and then shows its state: a title and the button's word. */
    @Test
    public void restoreScreenShowsItsStateAfterTheCheck() {
        CallShowRestoreActivity screen = Robolectric.buildActivity(CallShowRestoreActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // the check's image is set; the window manager shows the window (Robolectric's never does) and the check plays
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        TextView title = screen.findViewById(R.id.tv_check_title);
        PlayerScreen.await(() -> title.length() > 0);
        assertTrue(title.length() > 0);
        assertTrue(((TextView) screen.findViewById(R.id.tv_btn_txt)).length() > 0);
    }

    /** The restore button opens the optimisation page; a section the phone's system hides takes its 去设置 with it. */
    @Test
    public void optimisationPageShowsOnlyTheSectionsItKeeps() {
        CallShowRestoreActivity screen = Robolectric.buildActivity(CallShowRestoreActivity.class).setup().get();
        screen.findViewById(R.id.ll_btn).performClick();
        Activity opt = Robolectric.buildActivity(FunctionOptActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        for (int[] part : new int[][]{{R.id.ll_function_background, R.id.tv_set_ignore}, {R.id.ll_function_battery, R.id.tv_set_power_saving}}) {
            assertEquals(opt.findViewById(part[0]).getVisibility() == View.VISIBLE, opt.findViewById(part[1]).isShown());
        }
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

    /** A call that rings and ends unanswered, with no call show set, is told as missed, not as dialled. */
    @Test
    public void unansweredCallWithoutVideoIsMissed() {
        new File(StorageDirs.getVideoRootDir(app), "current_video_path").delete();
        phone(TelephonyManager.EXTRA_STATE_RINGING, "13900000000");
        phone(TelephonyManager.EXTRA_STATE_IDLE, "13900000000");
        Intent wake;
        while ((wake = shadowOf(app).getNextStartedActivity()) != null
                && !InCallWakeActivity.class.getName().equals(wake.getComponent().getClassName())) {
        }
        assertEquals(PhoneStateReceiver.CallType.CALL_IN_MISSED.getValue(), wake.getIntExtra("data_call_type", -1));
    }

    /** Without phone and contacts permission, 设置 explains them on a panel wide enough for the words' lines. */
    @Test
    public void setWithoutPermissionExplainsItOnAWidePanel() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        for (String key : GUIDED) {
            PrefsStore.getInstance().remove(key);
        }
        ShadowMediaMetadataRetriever.addMetadata(PlayerScreen.localFile("clip.mp4").getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            openSetScreen(screen, false).findViewById(R.id.tv_sure).performClick();
            PlayerScreen.idle();
            View title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips);
            assertTrue(Screen.onScreen(title));
            assertTrue(((View) title.getParent()).getWidth() > 200 * title.getResources().getDisplayMetrics().density);
        }
    }

    /** On a phone of Android 6 the window's video leaves its name, close, answer and reject on screen; reject closes it. */
    @Test
    public void oldPhoneCallShowKeepsItsButtonsOnScreen() throws Exception {
        setCallShow(PlayerScreen.localFile("clip.mp4"), null);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            phone(TelephonyManager.EXTRA_STATE_RINGING, "13800000000");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View window = null;
        for (View view : windows.getViews()) {
            if (view instanceof InCallShowExContentView) {
                window = view;
            }
        }
        Screen.layOut(window);
        Rect shown = new Rect();
        for (int id : new int[]{R.id.tv_name_call_show, R.id.cancel_call_show, R.id.answer_call_show, R.id.reject_call_show}) {
            assertTrue(window.findViewById(id) + " is off screen", window.findViewById(id).getGlobalVisibleRect(shown) && !shown.isEmpty());
        }
        window.findViewById(R.id.reject_call_show).performClick();
        PlayerScreen.idle();
        assertFalse(windows.getViews().contains(window));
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

    /**
     * The set screen's music entry lists the rings: the tapped ring plays, and its 设为铃声 brings
     * it back as the call show's music.
     */
    @Test
    public void musicEntryPicksARing() throws Exception {
        PlayerService player = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                player.onBind(new Intent(app, PlayerService.class)));
        // the app binds its player service at start, which ran before the service was registered here
        AppManager.getInstance().bindPlayerService();
        File clip = PlayerScreen.localFile("clip.mp4");
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        try (PlayerScreen screen = PlayerScreen.open(clip)) {
            String rings = "{\"flag\":true,\"has_more\":false,\"list\":["
                    + "{\"id\":\"1\",\"index\":\"1\",\"name\":\"rain\",\"play_url\":\"" + screen.api.url() + "/media/rain.wav\",\"duration\":\"5\"},"
                    + "{\"id\":\"2\",\"index\":\"2\",\"name\":\"sea\",\"play_url\":\"" + screen.api.url() + "/media/sea.wav\",\"duration\":\"5\"}]}";
            screen.api.answerSound("/media/rain.wav").answer("/client/ring/query_index_ring_list", 200, rings);
            VideoSetActivity set = openSetScreen(screen, false);
            set.findViewById(R.id.tv_music_name).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
            SelectContentListActivity list = Robolectric.buildActivity(SelectContentListActivity.class, pick.intent).setup().get();
            ListView rows = list.findViewById(R.id.refresh_list);
            PlayerScreen.await(() -> rows.getChildCount() >= 3);
            // the first row is the clip's own sound
            View rain = rows.getChildAt(1);
            rain.findViewById(R.id.root).performClick();
            boolean[] played = new boolean[1];
            player.getPlayer().addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    played[0] |= isPlaying;
                }
            });
            PlayerScreen.await(() -> played[0]);
            assertTrue(played[0]);

            rain.findViewById(R.id.tv_use).performClick();
            PlayerScreen.await(list::isFinishing);
            shadowOf(set).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
            assertEquals("rain", ((TextView) set.findViewById(R.id.tv_music_name)).getText().toString());
        }
    }
    /**
     * The music picker's search row shows at its top only with music search on; a search there
     * lists its rings at the top, and scrolling to their end asks for the next page.
     */
    @Test
    public void musicPickerSearchRowFollowsTheSwitch() throws Exception {
        File clip = PlayerScreen.localFile("clip.mp4");
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        try (PlayerScreen screen = PlayerScreen.open(clip)) {
            screen.api.answer("/client/ring/query_search_list", 200, RingSearchTest.page(1, true));
            VideoSetActivity set = openSetScreen(screen, false);
            SelectContentListActivity picker = null;
            for (boolean on : new boolean[]{false, true}) {
                PrefsStore.getInstance().putBoolean("enable_music_search", on);
                PlayerScreen.idle();
                set.findViewById(R.id.tv_music_name).performClick();
                picker = Robolectric.buildActivity(SelectContentListActivity.class, shadowOf(set).getNextStartedActivityForResult().intent).setup().get();
                Screen.layOut(picker.getWindow().getDecorView());
                assertEquals(on, Screen.onScreen(picker.findViewById(R.id.et_search_input)));
            }
            assertTrue(Screen.above(picker.findViewById(R.id.et_search_input), picker.findViewById(R.id.refresh_list)));
            ((EditText) picker.findViewById(R.id.et_search_input)).setText("rain");
            picker.findViewById(R.id.start_search_btn).performClick();
            SelectSearchListActivity found = Robolectric.buildActivity(SelectSearchListActivity.class,
                    shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();
            ListView list = found.findViewById(R.id.ring_list);
            View window = found.getWindow().getDecorView();
            PlayerScreen.await(() -> list.getAdapter().getCount() >= 20);
            Screen.layOut(window);
            assertTrue(Screen.above(found.findViewById(R.id.search_edit), list));

            screen.api.answer("/client/ring/query_search_list", 200, RingSearchTest.page(21, false));
            PlayerScreen.await(() -> {
                Screen.layOut(window);
                list.scrollListBy(window.getHeight());
                return list.getAdapter().getCount() >= 40;
            });
            assertTrue(list.getAdapter().getCount() >= 40);
        }
        PrefsStore.getInstance().remove("enable_music_search");
    }
}
