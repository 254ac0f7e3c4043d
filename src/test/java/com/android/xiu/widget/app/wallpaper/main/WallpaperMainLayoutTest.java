package com.android.xiu.widget.app.wallpaper.main;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab of the main screen at the default phone size: the search bar sits at the top,
 * above the tab row, and the wallpaper grid below them gets the room left and shows the served
 * wallpapers.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperMainLayoutTest {

    @Test
    public void searchBarOnTopAndGridGetsTheRoomLeft() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            String videos = "[{\"id\":501,\"name\":\"v1\",\"url\":\"http://localhost/v1.mp4\"},"
                    + "{\"id\":502,\"name\":\"v2\",\"url\":\"http://localhost/v2.mp4\"}]";
            api.answer("/client/columns/query_wp_columns_list", 200, "{\"flag\":true,\"code\":\"0000\",\"data\":[{\"id\":11,\"name\":\"风景\"},{\"id\":12,\"name\":\"动漫\"}]}");
            api.answer("/client/video/by_wp_columns_v2", 200, "{\"flag\":true,\"code\":\"0000\",\"has_more\":false,\"data\":" + videos + "}");
            api.answer("/client/video/query_search_recommend_keywords", 200, "{\"flag\":true,\"code\":\"0000\",\"data\":[\"猫咪\",\"星空\"]}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View decor = main.getWindow().getDecorView();
            WallpaperMainFragment[] home = new WallpaperMainFragment[1];
            RecyclerView[] grid = new RecyclerView[1];
            assertTrue("the home grid shows no wallpaper", LocalApi.await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof WallpaperMainFragment && f.getView() != null) {
                        home[0] = (WallpaperMainFragment) f;
                    }
                }
                Screen.layOut(decor);
                grid[0] = home[0] == null ? null : shownGrid(home[0].requireView());
                return grid[0] != null && grid[0].getChildCount() >= 2;
            }));
            View search = home[0].requireView().findViewById(R.id.rl_search);
            View tabs = home[0].requireView().findViewById(R.id.layout_tab);
            int[] searchAt = new int[2], tabsAt = new int[2], gridAt = new int[2];
            search.getLocationOnScreen(searchAt);
            tabs.getLocationOnScreen(tabsAt);
            grid[0].getLocationOnScreen(gridAt);
            assertTrue("the search bar is not above the tabs", search.getHeight() > 0 && searchAt[1] + search.getHeight() <= tabsAt[1]);
            int[] barAt = new int[2];
            main.findViewById(R.id.tab_bar).getLocationOnScreen(barAt);
            assertTrue("the grid starts at " + gridAt[1] + ", the bottom bar at " + barAt[1], gridAt[1] > tabsAt[1] && gridAt[1] < barAt[1]);
            assertTrue("the grid is " + grid[0].getHeight() + " px high", gridAt[1] + grid[0].getHeight() >= barAt[1]);
        }
    }

    /** The wallpaper grid of the home page in front, or null while it is not shown. */
    private static RecyclerView shownGrid(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == R.id.rv_wallpapers && view.getWidth() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            return at[0] >= 0 && at[0] < view.getResources().getDisplayMetrics().widthPixels ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
