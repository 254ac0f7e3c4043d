package com.android.ring.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.category.CategoryMainFragment;
import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.LocalApi;
import com.galmevio.client.service.PlayerService;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.config.AppManager;

/**
 * A ring column of the category tab lists the server's rings, and tapping a row plays that ring
 * in the player service, marks the row as playing, and the ring sounds.
 */
@RunWith(RobolectricTestRunner.class)
public class RingRowTapTest {

    @Test
    public void tappedRowPlaysItsRing() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            String rain = api.url() + "/media/rain.wav";
            api.answerSound("/media/rain.wav");
            api.answer("/client/ring/query_index_list", 200, "{\"flag\":true,\"columns_list\":[{\"id\":1,\"columns_id\":11,\"name\":\"热歌\",\"show_type\":1}]}");
            api.answer("/client/ring/query_index_ring_list", 200, "{\"flag\":true,\"has_more\":false,\"list\":["
                    + "{\"id\":\"1\",\"index\":\"1\",\"name\":\"rain\",\"play_url\":\"" + rain + "\",\"duration\":\"30\",\"hot_count\":\"5\"},"
                    + "{\"id\":\"2\",\"index\":\"2\",\"name\":\"sea\",\"play_url\":\"" + api.url() + "/media/sea.mp3\",\"duration\":\"20\",\"hot_count\":\"3\"}]}");
            Application app = RuntimeEnvironment.getApplication();
            PlayerService player = Robolectric.buildService(PlayerService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                    player.onBind(new Intent(app, PlayerService.class)));
            // the app binds its player service at start, which ran before the service was registered here
            AppManager.getInstance().bindPlayerService();
            ((GlobalApp) app).onPolicyAgreed();
            assertTrue(LocalApi.await(() -> api.asked.contains("/client/ring/query_index_list")));

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
            ListView[] rings = new ListView[1];
            assertTrue("asked: " + api.asked, LocalApi.await(() -> {
                for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                    if (tab instanceof CategoryMainFragment && tab.isAdded()) {
                        ((ViewPager) tab.requireView().findViewById(R.id.viewpager)).setCurrentItem(3, false);
                        for (Fragment home : tab.getChildFragmentManager().getFragments()) {
                            if (home instanceof RingHomeFragment && home.getView() != null) {
                                for (Fragment column : home.getChildFragmentManager().getFragments()) {
                                    if (column instanceof RingFragment && column.getView() != null) {
                                        rings[0] = column.requireView().findViewById(R.id.lv_ring_list);
                                    }
                                }
                            }
                        }
                    }
                }
                return rings[0] != null && rings[0].getAdapter() != null && rings[0].getAdapter().getCount() >= 2
                        && rings[0].getChildCount() >= 2;
            }));
            View row = null;
            for (int i = 0; i < rings[0].getChildCount() && row == null; i++) {
                row = rings[0].getChildAt(i).findViewById(R.id.itemContainer);
            }
            row.performClick();

            assertTrue(LocalApi.await(() -> player.getPlayer() != null && player.getPlayer().getCurrentMediaItem() != null));
            assertEquals(rain, player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_play_icon).getVisibility());

            // its sound plays: the player loads and decodes it, and the app stays up
            boolean[] played = new boolean[1];
            player.getPlayer().addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    played[0] |= isPlaying;
                }
            });
            assertTrue(LocalApi.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return played[0];
            }));
        }
    }
}
