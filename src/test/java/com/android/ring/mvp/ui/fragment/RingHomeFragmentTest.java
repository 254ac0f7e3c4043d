package com.android.ring.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.ring.mvp.ui.activity.VrbtPlayerActivity;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.category.CategoryMainFragment;
import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppManager;
import app.session.AppState;

/**
 * The ring home of the category tab: after the policy is agreed, the app loads the ring server's
 * columns and custom configs; the ring home shows a tab per column, then the H5 and video ring
 * tabs they name, and the video ring tab lists the ring server's videos, each cover opening the
 * player on its video.
 */
@RunWith(RobolectricTestRunner.class)
public class RingHomeFragmentTest {

    @Test
    public void ringHomeShowsTheServersTabs() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/ring/query_index_list", 200, "{\"flag\":true,\"columns_list\":[{\"id\":1,\"columns_id\":11,\"name\":\"热歌\",\"show_type\":1}]}");
            api.answer("/client/common/query_custom_config", 200, "{\"flag\":true,\"clientCustomConfigs\":["
                    + "{\"config_key\":\"mobile_vrbt_h5_url\",\"config_value\":\"彩铃专区|" + api.url() + "/h5\"},"
                    + "{\"config_key\":\"unicom_vrbt_tab\",\"config_value\":\"视频彩铃\"}]}");
            api.answer("/client/vrbt/query_unicom_vrbt_list", 200, "{\"flag\":true,\"has_more\":false,\"list\":["
                    + "{\"resource_id\":\"1\",\"vrbt_id\":\"1\",\"name\":\"rain\",\"image_url\":\"" + api.url() + "/media/rain.png\"},"
                    + "{\"resource_id\":\"2\",\"vrbt_id\":\"2\",\"name\":\"sea\",\"image_url\":\"" + api.url() + "/media/sea.png\"}]}");
            ((GlobalApp) RuntimeEnvironment.getApplication()).onPolicyAgreed();
            assertTrue("asked: " + api.asked, LocalApi.await(() -> AppManager.getInstance().getAttribute("data_index_list") != null
                    && AppState.getInstance().getCustomConfig("unicom_vrbt_tab") != null));

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RingHomeFragment ringHome = openRingHome(main);
            ViewPager ringPages = ringHome.requireView().findViewById(R.id.ring_vp_pager);
            assertTrue(LocalApi.await(() -> ringPages.getAdapter() != null && ringPages.getAdapter().getCount() == 3));
            PagerAdapter pages = ringPages.getAdapter();
            assertEquals("热歌", pages.getPageTitle(0).toString());
            assertEquals("彩铃专区", pages.getPageTitle(1).toString());
            assertEquals("视频彩铃", pages.getPageTitle(2).toString());

            ringPages.setCurrentItem(2, false);
            assertTrue("asked: " + api.asked, LocalApi.await(() -> api.asked.contains("/client/vrbt/query_unicom_vrbt_list")));

            // tapping a cover opens the video ring player on that video
            RecyclerView[] covers = new RecyclerView[1];
            assertTrue(LocalApi.await(() -> {
                for (Fragment page : ringHome.getChildFragmentManager().getFragments()) {
                    if (page instanceof VrbtListFragment && page.getView() != null) {
                        covers[0] = page.requireView().findViewById(R.id.ring_rv_vrbt_list);
                    }
                }
                return covers[0] != null && covers[0].getChildCount() == 2;
            }));
            covers[0].getChildAt(1).performClick();
            Intent player = shadowOf(main).getNextStartedActivity();
            assertNotNull(player);
            assertEquals(VrbtPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(1, player.getIntExtra("data_index", -1));
        }
    }

    @Test
    public void aFailedVideoRingListOffersAReload() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/ring/query_index_list", 200, "{\"flag\":true,\"columns_list\":[{\"id\":1,\"columns_id\":11,\"name\":\"热歌\",\"show_type\":1}]}");
            api.answer("/client/common/query_custom_config", 200, "{\"flag\":true,\"clientCustomConfigs\":["
                    + "{\"config_key\":\"unicom_vrbt_tab\",\"config_value\":\"视频彩铃\"}]}");
            api.answer("/client/vrbt/query_unicom_vrbt_list", 500, "{}");
            ((GlobalApp) RuntimeEnvironment.getApplication()).onPolicyAgreed();
            assertTrue("asked: " + api.asked, LocalApi.await(() -> AppState.getInstance().getCustomConfig("unicom_vrbt_tab") != null));

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RingHomeFragment ringHome = openRingHome(main);
            ViewPager ringPages = ringHome.requireView().findViewById(R.id.ring_vp_pager);
            assertTrue(LocalApi.await(() -> ringPages.getAdapter() != null && ringPages.getAdapter().getCount() == 2));
            ringPages.setCurrentItem(1, false);
            View[] list = new View[1];
            assertTrue(LocalApi.await(() -> {
                for (Fragment page : ringHome.getChildFragmentManager().getFragments()) {
                    if (page instanceof VrbtListFragment && page.getView() != null) {
                        list[0] = page.requireView();
                    }
                }
                return list[0] != null && api.asked.contains("/client/vrbt/query_unicom_vrbt_list");
            }));
            // the failed request ends with the reload button shown
            assertTrue(LocalApi.await(() -> list[0].findViewById(R.id.ring_layout_def).getVisibility() == View.VISIBLE));
        }
    }

    /** Goes to the category tab's ring page, as a user taps 分类 and then the ring column, and waits for it. */
    private static RingHomeFragment openRingHome(MainActivity main) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        RingHomeFragment[] ringHome = new RingHomeFragment[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof CategoryMainFragment && tab.isAdded()) {
                    ((ViewPager) tab.requireView().findViewById(R.id.viewpager)).setCurrentItem(3, false);
                    for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                        if (child instanceof RingHomeFragment && child.getView() != null) {
                            ringHome[0] = (RingHomeFragment) child;
                        }
                    }
                }
            }
            return ringHome[0] != null;
        }));
        return ringHome[0];
    }
}
