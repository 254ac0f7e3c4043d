package com.android.xiu.widget.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;
import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.entity.AppConfig;
import com.android.xiu.widget.widget.UpdateVersionDialog;
import com.dranolin.widget.LocalApi;
import com.android.xiu.widget.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import ads.AdConfigManager;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import prefs.SpHelper;

/**
 * What the config the splash loads decides at the start: the interest picker before the main
 * screen, the home tab's title, the update offered on the main screen, and the splash ad round
 * that ends in one try of the in-house ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartConfigTest {

    private static final String CONFIG = "/client/common/query_config_info";
    private static final String INNER_AD = "/client/video/query_inner_adv";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi().point();
        SpHelper.putBoolean("sp_agree_policy", true);
    }

    @After
    public void tearDown() {
        api.close();
        AdConfigManager.getInstance().setConfig(new AdvertisConfig(new AppConfig()));
        PrefsStore.getInstance().remove("key_verified").remove("show_vip").remove("version_info");
    }

    private void serveConfig(String fields) {
        api.answer(CONFIG, 200, "{\"flag\":true,\"code\":\"0000\",\"data\":{\"uid\":\"u-1\",\"show_clear_advertis\":false,\"adv_price_list\":[]," + fields + "}}");
    }

    @Test
    public void interestPickerOpensWhenConfigAsks() throws Exception {
        serveConfig("\"show_advertis\":false,\"show_interest_page\":true");
        assertEquals(HomeCategorySelectActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void mainScreenTakesTabTitleAndOffersNewerVersion() throws Exception {
        String apk = api.url() + "/app-2.apk";
        api.answer("/app-2.apk", 200, "new build");
        serveConfig("\"show_advertis\":false,\"tab_txt\":\"精选\",\"version\":{\"version_num\":1000010,\"desc_info\":\"修复问题\",\"url\":\"" + apk + "\",\"suggest_type\":1}");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager[] homePages = new ViewPager[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof WallpaperMainFragment && tab.getView() != null) {
                    homePages[0] = tab.getView().findViewById(R.id.view_pager);
                }
            }
            return homePages[0] != null && homePages[0].getAdapter() != null && homePages[0].getAdapter().getCount() > 1;
        }));
        // the create page, last, is titled by the config
        assertEquals("精选", homePages[0].getAdapter().getPageTitle(homePages[0].getAdapter().getCount() - 1).toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof UpdateVersionDialog && dialog.isShowing());
        TextView update = dialog.findViewById(R.id.btn_update);
        assertEquals("立即更新", update.getText().toString());
        update.performClick();
        File file = new File(StorageDirs.getHelperDir(main) + File.separator + Md5Util.md5Hex(apk) + ".apk");
        assertTrue("asked: " + api.asked, LocalApi.await(() -> file.length() == "new build".length()));
    }

    @Test
    public void refusedInHouseAdIsTriedOnceThenSplashGoesOn() throws Exception {
        // One 穿山甲 placement (answers no ad), then the in-house ad, which the server refuses.
        serveConfig("\"show_advertis\":true,\"tt_adview_advertis\":\"1\",\"inner_advertis\":\"1\","
                + "\"advertis_configs\":[{\"type\":6,\"show_type\":1,\"new_value\":\"887654321\"}]");
        api.answer(INNER_AD, 200, "{\"flag\":false,\"code\":\"1001\",\"msg\":\"none\"}");
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
        LocalApi.await(() -> false);
        assertEquals(1, api.asked.stream().filter(INNER_AD::equals).count());
    }

    /** Starts the splash as the launcher does and returns the screen it goes on to. */
    private Intent startSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(BzSplashActivity.class).setup();
        Intent[] next = new Intent[1];
        assertTrue("asked: " + api.asked, LocalApi.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }
}
