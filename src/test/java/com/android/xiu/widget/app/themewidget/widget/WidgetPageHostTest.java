package com.android.xiu.widget.app.themewidget.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.app.themewidget.database.MyWidgetDatabase;
import com.android.xiu.widget.app.themewidget.provider.SmallWidgetProvider;
import com.android.xiu.widget.app.themewidget.widget.battery.BatteryWidgetFragment;
import com.dranolin.widget.LocalApi;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The widget tab opens a battery tile's page once its reward video is watched; the page's add
 * button saves the widget and pins the size it shows, and the page leaves the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetPageHostTest {

    @Test
    public void batteryTileOpensItsPageAfterTheRewardAndThePagePinsTheWidget() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/widget/query_widget_list", 200, "{\"flag\":true,\"code\":\"0000\",\"page_index\":1,\"has_more\":false,\"data\":["
                    + "{\"id\":91,\"type\":1,\"name\":\"电量\",\"showType\":1,\"version\":1},"
                    + "{\"id\":92,\"type\":13,\"name\":\"墙纸\",\"showType\":1,\"version\":1}]}");
            api.answer("/client/user/query_leave_count", 200, "{\"flag\":true,\"code\":\"0000\",\"data\":{\"limit\":true,\"leave_count\":3}}");
            int[] watched = new int[1];
            PlayerScreen.offerRewardVideo(() -> watched[0]++);
            shadowOf(AppWidgetManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true);

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabLayout bottom = main.findViewById(R.id.main_tab_bar);
            assertEquals("小组件", String.valueOf(bottom.getTabAt(2).getText()));
            bottom.getTabAt(2).select();
            WidgetMainFragment[] grid = new WidgetMainFragment[1];
            assertTrue(LocalApi.await(() -> (grid[0] = find(main.getSupportFragmentManager().getFragments())) != null
                    && ((RecyclerView) grid[0].requireView().findViewById(R.id.rv_widget)).getAdapter().getItemCount() == 2));
            RecyclerView tiles = grid[0].requireView().findViewById(R.id.rv_widget);
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
            tiles.layout(0, 0, 1080, 1800);
            tiles.getChildAt(0).performClick();

            // the reward offer comes first; the page waits for the watched video
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set) != null);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(grid[0].getChildFragmentManager().getFragments().isEmpty());
            offer.findViewById(R.id.tv_ad_set).performClick();
            PlayerScreen.await(() -> watched[0] > 0 && !grid[0].getChildFragmentManager().getFragments().isEmpty());
            Fragment page = grid[0].getChildFragmentManager().findFragmentById(R.id.rl_root_view);
            assertTrue(String.valueOf(page), page instanceof BatteryWidgetFragment);
            assertEquals(2, ((ViewPager2) ((BatteryWidgetFragment) page).mBannerWidget.getChildAt(0)).getAdapter().getItemCount());

            page.requireView().findViewById(R.id.add_desktop).performClick();
            PlayerScreen.idle();
            assertEquals(1, MyWidgetDatabase.getInstance().getMyWidgetDao().selectList().size());
            assertArrayEquals(new int[]{1}, AppWidgetManager.getInstance(main).getAppWidgetIds(new ComponentName(main, SmallWidgetProvider.class)));
            assertTrue(grid[0].getChildFragmentManager().getFragments().isEmpty());
        }
    }

    /** The widget tab's grid fragment, found among the given fragments and their children. */
    public static WidgetMainFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof WidgetMainFragment && f.getView() != null) {
                return (WidgetMainFragment) f;
            }
            WidgetMainFragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
