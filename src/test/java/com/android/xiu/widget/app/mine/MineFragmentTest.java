package com.android.xiu.widget.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.history.HistoryVideoActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.minebzlist.BzListActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.database.MyDownloadDatabase;
import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.galmevio.client.domain.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util2.PrefsStore;

/**
 * The mine tab of the main screen: its history row opens the set history; my works, favourites
 * and downloads list their items as a cover over a title, and a tapped one opens in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static MineFragment openMine() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = (ViewPager) main.findViewById(R.id.view_pager);
        tabs.setCurrentItem(4, false);
        MineFragment[] mine = new MineFragment[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null;
        }));
        return mine[0];
    }

    @Test
    public void historyRowOpensTheSetHistory() throws Exception {
        View row = openMine().requireView().findViewById(R.id.tv_history);
        assertNotNull(row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the history row started nothing", next);
        assertEquals(HistoryVideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myListsShowCoverAndTitleAndOpenTheTappedItem() throws Exception {
        PrefsStore.getInstance().putObject("user", new User());
        for (int id = 501; id <= 502; id++) {
            Video downloaded = new Video();
            downloaded.setId(id);
            downloaded.setName("下载" + id);
            downloaded.setTime(id);
            downloaded.setVideoUrl("http://v/" + id + ".mp4");
            MyDownloadDatabase.getInstance().getVideoDao().insert(downloaded);
        }
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/user/query_user_production_new", 200, "{\"flag\":true,\"has_more\":false,\"data\":{\"list\":["
                    + "{\"videoId\":301,\"playCount\":\"12\",\"videoUrl\":\"http://v/301.mp4\"},"
                    + "{\"videoId\":302,\"playCount\":\"34\",\"videoUrl\":\"http://v/302.mp4\"}]}}");
            api.answer("/client/user/delete_user_production", 200, "{\"flag\":true,\"code\":\"0000\"}");
            api.answer("/client/user/query_collect_page", 200, "{\"flag\":true,\"has_more\":false,\"data\":["
                    + "{\"id\":401,\"likeCount\":\"5\",\"videoUrl\":\"http://v/401.mp4\"},"
                    + "{\"id\":402,\"likeCount\":\"6\",\"videoUrl\":\"http://v/402.mp4\"}]}");
            MineFragment mine = openMine();
            int[] rows = {R.id.layout_my_works, R.id.layout_my_favority, R.id.layout_my_download};
            String[] firstTitle = {"12", "5", "下载502"};
            int[] secondId = {0, 402, 501};
            for (int i = 0; i < rows.length; i++) {
                // lists reload at most once in 300-600 ms
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
                mine.requireView().findViewById(rows[i]).performClick();
                Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                BzListActivity page = Robolectric.buildActivity(BzListActivity.class, open).setup().get();
                RecyclerView list = page.findViewById(R.id.rv_videos);
                assertTrue(firstTitle[i], LocalApi.await(() -> list.getChildCount() == 2));
                Screen.layOut(page.getWindow().getDecorView());

                View cell = list.getChildAt(0);
                View cover = cell.findViewById(R.id.thumbnail);
                TextView title = cell.findViewById(R.id.tv_video_title);
                assertTrue(cover.isShown() && cover.getHeight() > 0);
                assertTrue(title.isShown());
                assertEquals(firstTitle[i], title.getText().toString());
                assertFalse(cell.findViewById(R.id.ll_failed).isShown());
                assertFalse(cell.findViewById(R.id.tv_draft_count).isShown());
                for (int stray : new int[]{R.id.checkbox, R.id.btn_back, R.id.btn_set_vrbt, R.id.iv_cover, R.id.tv_title}) {
                    assertNull(cell.findViewById(stray));
                }
                View delete = cell.findViewById(R.id.iv_delete);
                if (i == 0) {
                    // a work of one's own shows its delete control; a tap deletes it on the server and drops its cell
                    assertTrue(delete.isShown() && delete.getWidth() > 0);
                    delete.performClick();
                    assertTrue(LocalApi.await(() -> list.getAdapter().getItemCount() == 1));
                    assertTrue(api.asked.toString(), api.asked.stream().anyMatch(p -> p.contains("/client/user/delete_user_production")));
                    continue;
                }
                assertFalse(delete.isShown());
                list.getChildAt(1).performClick();
                Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
                assertEquals(secondId[i], played.getIntExtra("data_video_id", 0));
            }
        }
    }

    @Test
    public void worksStartWithTheDraftBoxCellWithoutPlayOrDelete() throws Exception {
        PrefsStore.getInstance().putObject("user", new User());
        // two drafts saved by the creation screen (Room refuses the main thread)
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(new Video(7, "http://v/7.mp4", 9, 0));
            PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(new Video(8, "http://v/8.mp4", 9, 0));
        }).get();
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/user/query_user_production_new", 200, "{\"flag\":true,\"has_more\":false,\"data\":{\"list\":["
                    + "{\"videoId\":301,\"playCount\":\"12\"},{\"videoId\":302,\"playCount\":\"34\"}]}}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            openMine().requireView().findViewById(R.id.layout_my_works).performClick();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            BzListActivity page = Robolectric.buildActivity(BzListActivity.class, open).setup().get();
            RecyclerView list = page.findViewById(R.id.rv_videos);
            assertTrue(LocalApi.await(() -> list.getChildCount() == 3));
            Screen.layOut(page.getWindow().getDecorView());
            View drafts = list.getChildAt(0);
            assertEquals("2个视频", ((TextView) drafts.findViewById(R.id.tv_draft_count)).getText().toString());
            assertFalse(drafts.findViewById(R.id.iv_play).isShown() || drafts.findViewById(R.id.iv_delete).isShown());
        } finally {
            worker.submit(PhotoVideoDatabase.getInstance()::clearAllTables).get();
            worker.shutdown();
        }
    }
}
