package com.android.xiu.widget.app.category.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.category.CategoryMainFragment;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeFragment;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.galmevio.client.domain.enums.EnumListType;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Browsing: the category tab of the main screen loads its wallpaper categories from the content
 * server (WidgetApi through the app's Retrofit), shows one page per category, its title on the tab
 * bar, and shows its retry layout when the server's answer can't be used; its 静态 page shows its
 * search, entries, category tabs and wallpapers on screen, and its entries open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryHomeFragmentTest {

    private static final String CATEGORIES = "/client/columns/query_wp_columns_list";

    private LocalApi api;

    @Before
    public void startServer() throws Exception {
        api = new LocalApi().point();
    }

    @After
    public void stopServer() {
        api.close();
    }

    @Test
    public void categoriesFromTheServerBecomePages() throws Exception {
        api.answer(CATEGORIES, 200, "{\"flag\":true,\"code\":\"0000\",\"data\":["
                + "{\"id\":11,\"name\":\"风景\"},{\"id\":12,\"name\":\"动漫\"},{\"id\":13,\"name\":\"萌宠\"}]}");
        CategoryHomeFragment home = openCategoryHome();
        View view = home.requireView();
        ViewPager pages = view.findViewById(R.id.fragment_vp);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3));
        PagerAdapter adapter = pages.getAdapter();
        assertEquals("风景", adapter.getPageTitle(0).toString());
        assertEquals("萌宠", adapter.getPageTitle(2).toString());
        assertEquals(View.GONE, view.findViewById(R.id.layout_default).getVisibility());
        // each served title shows on the tab bar with room for its text inside its padding
        layOut((MainActivity) home.requireActivity());
        ViewGroup titles = (ViewGroup) ((ViewGroup) view.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            TextView title = (TextView) titles.getChildAt(i);
            Rect shown = new Rect();
            assertTrue(title.getText() + " not on screen", onScreen(title, true) && title.getGlobalVisibleRect(shown)
                    && shown.height() - title.getTotalPaddingTop() - title.getTotalPaddingBottom() >= title.getTextSize());
        }
    }

    @Test
    public void refusedAnswerShowsRetryLayout() throws Exception {
        api.answer(CATEGORIES, 200, "{\"flag\":false,\"code\":\"1001\",\"msg\":\"busy\"}");
        assertRetryLayoutShown();
    }

    @Test
    public void badJsonShowsRetryLayout() throws Exception {
        api.answer(CATEGORIES, 200, "{\"flag\":true,\"data\":[{\"id\":");
        assertRetryLayoutShown();
    }

    @Test
    public void staticPageShowsTabsWallpapersAndEntriesThatOpenTheirScreens() throws Exception {
        api.answer(CATEGORIES, 200, "{\"flag\":true,\"code\":\"0000\",\"data\":[{\"id\":11,\"name\":\"风景\"},{\"id\":12,\"name\":\"动漫\"}]}");
        api.answer("/client/video/by_wp_columns_v2", 200, "{\"flag\":true,\"code\":\"0000\",\"has_more\":false,\"data\":["
                + "{\"id\":501,\"name\":\"v1\"},{\"id\":502,\"name\":\"v2\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(1).select();
        TabLayout[] tabs = new TabLayout[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                tabs[0] = f instanceof CategoryMainFragment && f.getView() != null ? f.requireView().findViewById(R.id.layout_tab) : tabs[0];
            }
            return tabs[0] != null && tabs[0].getTabCount() > 1;
        }));
        tabs[0].getTabAt(1).select();
        View[] page = new View[1];
        assertTrue("asked: " + api.asked, LocalApi.await(() -> {
            layOut(main);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f instanceof CategoryMainFragment ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                    page[0] = child instanceof WallpaperHomeFragment ? child.getView() : page[0];
                }
            }
            RecyclerView wallpapers = page[0] == null ? null : page[0].findViewById(R.id.rv_wallpapers);
            return wallpapers != null && wallpapers.getChildCount() == 2 && onScreen(wallpapers.getChildAt(1), false);
        }));
        assertTrue(onScreen(page[0].findViewById(R.id.widget_search_hint), true));
        assertTrue(onScreen(page[0].findViewById(R.id.fragment_home_title_category_view), true));
        int[] entries = {R.id.fragment_home_wallpaper_interaction, R.id.fragment_home_wallpaper_avatar,
                R.id.fragment_home_wallpaper_funny_3d, R.id.fragment_home_wallpaper_ai_label};
        Class<?>[] opens = {InteractionWallpaperActivity.class, AvatarHomeActivity.class, WallpaperFunnyListActivity.class, AiHomeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            View entry = page[0].findViewById(entries[i]);
            assertTrue("not on screen: " + entry, entry.isShown() && onScreen(entry, true));
            entry.performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i].getName(), opened.getComponent().getClassName());
            if (entries[i] == R.id.fragment_home_wallpaper_funny_3d) {
                assertEquals(EnumListType.重力壁纸.getCode(), opened.getIntExtra("data_type", 0));
            }
            // lifts Butterknife's click debounce before the next tap
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the view shows inside the window, whole or (when not asked whole) in part. */
    private static boolean onScreen(View view, boolean whole) {
        Rect shown = new Rect();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getGlobalVisibleRect(shown) && shown.bottom <= metrics.heightPixels && shown.right <= metrics.widthPixels
                && (!whole || shown.height() == view.getHeight() && shown.width() == view.getWidth());
    }

    /** Lets the main looper's clock run on, lays the window out and draws a frame, which moves the pager's scroll on to the tab selected. */
    private static void layOut(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = main.getWindow().getDecorView();
        Screen.layOut(decor);
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void assertRetryLayoutShown() throws Exception {
        View view = openCategoryHome().requireView();
        View retry = view.findViewById(R.id.layout_default);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> retry.getVisibility() == View.VISIBLE));
        assertTrue(api.asked.contains(CATEGORIES));
        ViewPager pages = view.findViewById(R.id.fragment_vp);
        assertTrue(pages.getAdapter() == null || pages.getAdapter().getCount() == 0);
    }

    /**
     * Starts the main screen, turns to its category tab and returns the category home page that
     * tab shows first.
     */
    private CategoryHomeFragment openCategoryHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.view_pager);
        tabs.setCurrentItem(1, false);
        Fragment[] shown = new Fragment[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CategoryMainFragment && f.isAdded()) {
                    for (Fragment child : f.getChildFragmentManager().getFragments()) {
                        if (child instanceof CategoryHomeFragment && child.getView() != null) {
                            shown[0] = child;
                        }
                    }
                }
            }
            return shown[0] != null;
        }));
        return (CategoryHomeFragment) shown[0];
    }
}
