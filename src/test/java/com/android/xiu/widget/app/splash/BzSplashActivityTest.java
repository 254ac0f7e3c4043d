package com.android.xiu.widget.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.entity.AppConfig;
import com.dranolin.widget.LocalApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdConfigManager;
import app.util2.PrefsStore;
import prefs.SpHelper;

/**
 * The splash of a user who has agreed to the policy: it loads the app config from the server
 * (stored by its presenter), then runs its splash ad round and goes on to the main screen. The
 * clock never moves, so going on is not the work of a timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class BzSplashActivityTest {

    private static final String CONFIG = "/client/common/query_config_info";
    private static final String ACTION_LOG = "/client/log/save_user_action_log";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi().point();
        SpHelper.putBoolean("sp_agree_policy", true);
    }

    @After
    public void tearDown() {
        api.close();
        // The ad config and PrefsStore outlive a test's application: leave the app unverified and
        // without ad config for the tests after.
        AdConfigManager.getInstance().setConfig(new AdvertisConfig(new AppConfig()));
        PrefsStore.getInstance().remove("key_verified").remove("show_vip");
    }

    @Test
    public void servedConfigIsStored() throws Exception {
        api.answer(CONFIG, 200, "{\"flag\":true,\"code\":\"0000\",\"data\":{\"uid\":\"u-7731\",\"show_vip\":false,\"show_clear_advertis\":false,\"adv_price_list\":[],"
                + "\"verified\":true,\"tt_adv_id\":\"5123456\",\"start_ecpm\":120.5,\"show_advertis\":false,"
                + "\"faq_tabs\":\"vip,diamond\",\"valid_res_domain\":\"https://cdn2.example\"}}");

        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
        assertEquals("u-7731", SpHelper.getString("key_uid"));
        assertEquals("5123456", PrefsStore.getInstance().getString("data_tt_ad_key"));
        assertEquals(120.5f, PrefsStore.getInstance().getFloat("start_ecpm", 0f), 0f);
        assertFalse(PrefsStore.getInstance().getBoolean("show_vip", true));
        assertTrue(SpHelper.getBoolean("key_verified"));
        assertEquals("vip,diamond", PrefsStore.getInstance().getString("sp_faq_tabs"));
        assertFalse(AdConfigManager.getInstance().isAdvertisShown());
    }

    @Test
    public void splashAdAnsweredNoAdGoesOnToMain() throws Exception {
        // One 穿山甲 splash placement (show type 1 is 开屏, config type 6 the 穿山甲/广点通 list).
        api.answer(CONFIG, 200, "{\"flag\":true,\"code\":\"0000\",\"data\":{\"uid\":\"u-1\",\"show_clear_advertis\":false,\"adv_price_list\":[],\"show_advertis\":true,"
                + "\"tt_adview_advertis\":\"1\",\"advertis_configs\":[{\"type\":6,\"show_type\":1,\"new_value\":\"887654321\"}]}}");

        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
        // The app reports the failed request of that placement with the SDK's "no ad".
        assertTrue("asked: " + api.asked, LocalApi.await(() -> api.bodies.stream().anyMatch(body -> body.contains("887654321")
                && body.contains("\"adv_status\":2") && body.contains("no ad"))));
        assertTrue(api.asked.contains(ACTION_LOG));
    }

    /** Starts the splash as the launcher does and returns the screen it goes on to. */
    private Intent startSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(BzSplashActivity.class).setup();
        Intent[] next = new Intent[1];
        assertTrue("asked: " + api.asked, LocalApi.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertTrue(api.asked.contains(CONFIG));
        return next[0];
    }
}
