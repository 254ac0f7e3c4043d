package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.AppState;
import app.util2.PrefsStore;

/**
 * Whether an ad shows at a placement: the config's master switch and per-placement flags (1-based,
 * exact "1"), and VIP users (paid or a fresh reward) seeing none but the splash unless on the pay page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    private static final int ON = EnumAdType.穿山甲_广点通.getValue();

    /** A config as the server sends it; flags is the tt_adview_advertis list. */
    private static void config(boolean show, String flags, String configs) {
        AdConfigManager.getInstance().setConfig(new Gson().fromJson("{\"show_advertis\":" + show
                + ",\"tt_adview_advertis\":\"" + flags + "\",\"advertis_configs\":" + configs + "}", AdvertisConfig.class));
    }

    private static final String ONE_SLOT = "[{\"type\":6,\"show_type\":20,\"new_value\":\"900000001\"}]";

    @After
    public void tearDown() {
        AppState.getInstance().setPayPageVisible(false);
    }

    @Test
    public void placementShowsAnAdOnlyWhenItsFlagIsOn() {
        // flags 1 (splash), 3 (immersive video) and 20 (unlock reward) on; 9 off; " 1" is not "1"
        StringBuilder flags = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            flags.append(i > 1 ? "," : "").append(i == 1 || i == 3 || i == 20 ? "1" : i == 9 ? " 1" : "0");
        }
        config(true, flags.toString(), ONE_SLOT);
        AdConfigManager ads = AdConfigManager.getInstance();
        assertEquals(ON, ads.getAdShowType(EnumAdShowType.开屏.getValue()));
        assertTrue(ads.isDetailImmersiveVideoEnabled());
        assertTrue(ads.isUnlockRewardVideoEnabled());
        assertFalse(ads.isRingListFeedEnabled());
        // placements past the end of the list (40, 41, 62, 66) get none
        assertFalse(ads.isHomeInterstitialEnabled());
        assertFalse(ads.isVideoListFeedEnabled());
        assertFalse(ads.isNewUserRewardVideoEnabled());
        assertFalse(ads.isMyTabInterstitialEnabled());
        assertEquals(0, ads.getAdShowType(0));
    }

    @Test
    public void masterSwitchOffOrNoAdCodesMeansNoAdAnywhere() {
        config(false, "1,1,1", ONE_SLOT);
        assertEquals(0, AdConfigManager.getInstance().getAdShowType(1));
        assertFalse(AdConfigManager.getInstance().isAdvertisShown());
        assertFalse(AdConfigManager.getInstance().isUnionAdEnabled(1));

        config(true, "1,1,1", "[]");
        assertEquals(0, AdConfigManager.getInstance().getAdShowType(1));
        assertFalse(AdConfigManager.getInstance().isInnerAdEnabled(1));
        assertTrue(AdConfigManager.getInstance().isAdvertisShown());
    }

    @Test
    public void vipUsersSeeOnlyTheSplashAdUnlessOnThePayPage() {
        config(true, "1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1", ONE_SLOT);
        int unlock = EnumAdShowType.解锁功能激励视频.getValue();
        AdConfigManager ads = AdConfigManager.getInstance();
        assertEquals(ON, ads.getAdShowType(unlock));

        PrefsStore.getInstance().putBoolean("is_vip", true);
        assertEquals(0, ads.getAdShowType(unlock));
        assertEquals(ON, ads.getAdShowType(EnumAdShowType.开屏.getValue()));
        AppState.getInstance().setPayPageVisible(true);
        assertEquals(ON, ads.getAdShowType(unlock));
        AppState.getInstance().setPayPageVisible(false);
        PrefsStore.getInstance().putBoolean("is_vip", false);

        // a reward video grants VIP for 30 minutes
        PrefsStore.getInstance().putLong("temp_vip_time", System.currentTimeMillis() - 29 * 60 * 1000);
        assertEquals(0, ads.getAdShowType(unlock));
        PrefsStore.getInstance().putLong("temp_vip_time", System.currentTimeMillis() - 31 * 60 * 1000);
        assertEquals(ON, ads.getAdShowType(unlock));
    }

    @Test
    public void storedLimitsBelowOneFallBackToTheDefault() {
        PrefsStore.getInstance().putInt("ad_limit_test", 0);
        assertEquals(7, AdConfigManager.getInstance().getConfigInt("ad_limit_test"));
        PrefsStore.getInstance().putInt("ad_limit_test", 3);
        assertEquals(3, AdConfigManager.getInstance().getConfigInt("ad_limit_test"));
    }
}
