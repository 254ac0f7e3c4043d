package com.android.xiu.widget.app.category.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.category.CategoryMainFragment;
import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.LocalApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing: the category tab of the main screen loads its wallpaper categories from the content
 * server (WidgetApi through the app's Retrofit), shows one page per category, and shows its retry
 * layout when the server's answer can't be used.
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
        View view = openCategoryHome().requireView();
        ViewPager pages = view.findViewById(R.id.fragment_vp);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3));
        PagerAdapter adapter = pages.getAdapter();
        assertEquals("风景", adapter.getPageTitle(0).toString());
        assertEquals("萌宠", adapter.getPageTitle(2).toString());
        assertEquals(View.GONE, view.findViewById(R.id.layout_default).getVisibility());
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
