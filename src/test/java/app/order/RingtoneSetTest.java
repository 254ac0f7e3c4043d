package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.play.FakeMediaStore;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.dranolin.widget.Screen;
import com.galmevio.base.core.localring.LocalRingInfo;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;
import com.galmevio.client.ui.view.RewardReTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.ringtone.LocalRingtoneManager;
import app.session.AppState;
import app.util2.ContactHelper;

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
            // the hint stands on the dialog's panel, inside its padding
            View hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_repair_tip);
            View panel = (View) hint.getParent();
            assertTrue(panel.getBackground() != null && hint.getRight() <= panel.getWidth() - panel.getPaddingRight());
        }
    }

    /** Storage refused for good (the system no longer asks): downloading a ring opens the settings guide, not the retry hint. */
    @Test
    public void ringDownloadWithStorageRefusedForGoodOpensTheSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RingItem ring = new RingItem();
        ring.setId("1");
        new RingItemDownloader(activity, ring, null).requestPermissions();
        ShadowActivity.IntentForResult guide = shadowOf(activity).getNextStartedActivityForResult();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, guide == null ? -1 : guide.requestCode);
        assertEquals(265, settings == null ? -1 : settings.requestCode);
    }

    /** The contacts provider: finds a contact by number and keeps the ringtone written to each contact. */
    public static final class Contacts extends ContentProvider {
        final Map<String, String> ringtones = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "lookup"});
            if (uri.getPath().startsWith("/phone_lookup/")) {
                rows.addRow(new Object[]{uri.getLastPathSegment().equals("13800000001") ? 11 : 12, "key" + uri.getLastPathSegment()});
            }
            return rows;
        }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            ringtones.put(uri.toString(), values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
            return 1;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    }

    /** 设视频彩铃 opens the order form: a served text without tips leaves no empty tip lines, and its form scrolls onto the screen. */
    @Test
    public void vrbtOrderFormShowsTheServedTextWithoutEmptyTipLines() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            screen.api.answer("/client/common/query_custom_config", 200, "{\"flag\":true,\"clientCustomConfigs\":[{\"config_key\":\"order_info\","
                    + "\"config_value\":\"开通视频彩铃|立即设置|||||温馨提示：<br />1.视频彩铃包月业务资费6元/月<br />2.如需退订，可发送短信0000至10086\"}]}");
            ((GlobalApp) app).onPolicyAgreed();
            PlayerScreen.await(() -> !AppState.getInstance().getCustomConfig("order_info").isEmpty());
            screen.fragment.onSetVrbtClick(screen.video);
            PlayerScreen.idle();
            Activity order = Robolectric.buildActivity(IcShowVrbtOrderActivity.class, shadowOf(screen.activity).getNextStartedActivity()).setup().visible().get();
            Screen.layOut(order.getWindow().getDecorView());
            assertEquals(order.findViewById(R.id.tv_title).getBottom(), order.findViewById(R.id.tv_tip).getTop());
            order.findViewById(R.id.layout_content).scrollTo(0, 10000);
            assertTrue(Screen.onScreen(order.findViewById(R.id.action_text)));
        }
    }

    @Test
    public void contactGetsTheRingtoneByItsContentAddressOrItsFile() throws Exception {
        Contacts contacts = new Contacts();
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts);
        File ring = PlayerScreen.localFile("ring.aac");

        ContactHelper.setContactRingtone(11, "13800000001", firstAudio.toString());
        ContactHelper.setContactRingtone(12, "13800000002", ring.getAbsolutePath());

        assertEquals(firstAudio.toString(), contacts.ringtones.get(ContactsContract.Contacts.getLookupUri(11, "key13800000001").toString()));
        assertEquals(Uri.fromFile(ring).toString(), contacts.ringtones.get(ContactsContract.Contacts.getLookupUri(12, "key13800000002").toString()));
    }

    @Test
    public void dualSimPhoneGetsTheSecondSimRingtoneToo() throws Exception {
        ShadowBuild.setBrand("samsung");
        allowWriteSettings(true);
        File ring = PlayerScreen.localFile("ring.aac");

        LocalRingtoneManager.getInstance().setRingtone(app, 1, new LocalRingInfo("ring", ring.getAbsolutePath()));

        assertEquals(firstAudio, ringtone());
        assertEquals(firstAudio.toString(), Settings.System.getString(app.getContentResolver(), "ringtone_2"));
    }
}
