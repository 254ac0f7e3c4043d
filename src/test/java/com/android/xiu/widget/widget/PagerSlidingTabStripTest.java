package com.android.xiu.widget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.wallpaper.home.WallpaperRecommendFragment;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialFragment;
import com.dranolin.widget.LocalApi;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home pages hand their column strips resource ids through setTabPadding: the recommended
 * page's dimens become the titles' padding, the festival page's drawables the titles' backgrounds
 * (the current one apart), and every title keeps a width that shows its word.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {

    private static final String OK = "{\"flag\":true,\"code\":\"0000\",\"page_index\":1,\"has_more\":false,";

    @Test
    public void columnStripsTakeTheirCallersResources() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/columns/query_wp_columns_list", 200, OK + "\"data\":[{\"id\":11,\"name\":\"风景\"},{\"id\":12,\"name\":\"动漫\"}]}");
            api.answer("/client/columns/query_festival_columns_list", 200, OK + "\"data\":[{\"id\":21,\"name\":\"春节\"},{\"id\":22,\"name\":\"中秋\"}]}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

            ViewGroup recommended = titles(page(main, WallpaperRecommendFragment.class));
            TextView first = (TextView) recommended.getChildAt(0);
            assertEquals("风景", first.getText().toString());
            int dp3 = main.getResources().getDimensionPixelSize(R.dimen.dp_3);
            assertEquals(dp3, first.getPaddingTop());
            assertEquals(dp3, first.getPaddingBottom());

            TabLayout tabs = page(main, WallpaperMainFragment.class).requireView().findViewById(R.id.layout_tab);
            tabs.getTabAt(2).select();
            ViewGroup festival = titles(page(main, WallpaperSpecialFragment.class));
            TextView current = (TextView) festival.getChildAt(0);
            TextView other = (TextView) festival.getChildAt(1);
            assertEquals("中秋", other.getText().toString());
            assertEquals(0, current.getPaddingTop());
            assertTrue(other.getWidth() > other.getPaint().measureText("中秋") && other.getWidth() < main.getResources().getDisplayMetrics().widthPixels);
            assertEquals(color(main.getDrawable(R.drawable.bg_mt_tab_item_h_2)), color(current.getBackground()));
            assertEquals(color(main.getDrawable(R.drawable.bg_mt_tab_item_h_top)), color(other.getBackground()));
        }
    }

    private static int color(android.graphics.drawable.Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    /** The titles of the page's column strip, once the page has built them. */
    private static ViewGroup titles(Fragment page) throws Exception {
        TabHorizontalScrollView1 bar = page.requireView().findViewById(R.id.tab_list_view);
        ViewGroup row = (ViewGroup) ((PagerSlidingTabStrip) bar.getSlidingTab()).getChildAt(0);
        assertTrue(LocalApi.await(() -> row.getChildCount() == 2 && row.getChildAt(1).getWidth() > 0));
        return row;
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), LocalApi.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            found[0] = find(main.getSupportFragmentManager().getFragments(), type);
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
